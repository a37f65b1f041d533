/*
 * Wraps the common response envelope (status, msg, data, content_info). getInstance parses the
 * text into a shared static object, and the instance accessors then read fields from it, returning
 * defaults when anything throws. Because the state is static, accessors always reflect the most
 * recent getInstance call. parseGoodsDetails maps a goods-detail response into
 * CommodityDetailsBean with fastjson, then walks the dynamically keyed objects with org.json to
 * fill the spec lookups. parseWxPay pulls the pay parameters out of data.orderString.
 */
package com.meldelix.seller.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.bean.GoodsSpecBean;
import com.meldelix.seller.bean.WxPayBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Json数据解析 通用类
 */
public class ParseJsonUtils {
	private static ParseJsonUtils instance = null;

	/**
	 * Shared by all callers. It is null after a failed parse, which makes every accessor fall back
	 * to its default.
	 */
	private static JSONObject object = null;
	private static String mJson = "";


	public static ParseJsonUtils getInstance(String json){
		try{
			if(instance == null){
				instance = new ParseJsonUtils();
			}
			// The text is re-parsed only when it differs from the last call. If parsing throws,
			// object is cleared and mJson records the new text.
			if(mJson == null || !mJson.equals(json)){
				object = JSON.parseObject(json);
				mJson = json;
			}
		}catch (Exception e){
			e.printStackTrace();
			object = null;
			mJson = json;
		}
		return instance;
	}

	/**
	 * 状态码是否为200
	 * @return
	 */
	public boolean parseStatus(){
		boolean status = false;
		try{
			// A null object throws NullPointerException, which is caught, so the result is false.
			// A missing status reads as 0 and also gives false.
			if(object.getIntValue("status")==200){
				status = true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return status;
	}
	/**
	 * 返回intstatus
	 * @return
	 */
	public int parseIntStatus(){
		int status = 0;
		try{
			status = object.getIntValue("status");
		}catch (Exception e){
			e.printStackTrace();
		}

		return status;
	}
	/**
	 * 得到msg
	 * @return
	 */
	public String parseMsg(){
		// The fallback text is only kept when an exception occurs. A parsed object without "msg"
		// returns null instead.
		String msg = "出错了";
		try{
			msg = object.getString("msg");
		}catch (Exception e){
			e.printStackTrace();
		}

		return msg;
	}
	/**
	 * 得到数据对象
	 * @return
	 */
	public String parseData(){
		String json = "";
		try{
			// A nested "data" object or array is returned as its JSON text, ready for a second
			// parse by the caller.
			json = object.getString("data");
		}catch (Exception e){
			e.printStackTrace();
		}

		return json;
	}
	/**
	 * 得到content
	 * @return
	 */
	public String parseContent(){
		String json = "";
		try{
			json = object.getString("content_info");
		}catch (Exception e){
			e.printStackTrace();
		}

		return json;
	}
	public static CommodityDetailsBean parseGoodsDetails(String json){
		CommodityDetailsBean beanDetails = null;
		try{
			// fastjson fills the fixed fields. The response is then parsed again with org.json
			// because the spec objects have arbitrary keys that the bean cannot map.
			beanDetails = JSON.parseObject(json, CommodityDetailsBean.class);
			if (beanDetails != null) {
				org.json.JSONObject obj = new org.json.JSONObject(json);
				org.json.JSONObject data = obj.getJSONObject("data");
				// "data", "is_favorate", "goods_info" and "spec_list" have no inner try. If any is
				// missing, the outer catch turns the whole result into null.
				boolean is_favorate = data.getBoolean("is_favorate");
				beanDetails.getData().setFavorate(is_favorate);
				org.json.JSONObject goods_info = data.getJSONObject("goods_info");
				HashMap<String, String> specToGoodIdMap = new HashMap<>();
				org.json.JSONObject specListData = data.getJSONObject("spec_list");
				Iterator specListIterator = specListData.keys();
				while (specListIterator.hasNext()) {
					String key = (String) specListIterator.next();
					String value = specListData.getString(key);
					// Entries with empty values are dropped. For example, {"a":"1001","b":""}
					// yields a map with only a to 1001. The stock, price and image maps below
					// follow the same rule.
					if (!value.equals("")) {
						specToGoodIdMap.put(key, value);
					}
				}
				beanDetails.getData().getGoods_info().setSpecToGoodsIdMap(specToGoodIdMap);

				//规格对应库存map
				HashMap<String, String> specToGoodsStockMap = new HashMap<>();
				// The stock, price and image lists are optional. On a parse error, whatever
				// entries were collected before the failure are still stored, often an empty map.
				try{
					org.json.JSONObject  stockListData = data.getJSONObject("stock_list");
					Iterator stockListIterator = stockListData.keys();
					while (stockListIterator.hasNext()) {
						String key = (String) stockListIterator.next();
						String value = stockListData.getString(key);
						if (!value.equals("")) {
							specToGoodsStockMap.put(key, value);
						}
					}
					beanDetails.getData().getGoods_info().setSpecToStockMap(specToGoodsStockMap);
				}catch (org.json.JSONException e){
					e.printStackTrace();
					beanDetails.getData().getGoods_info().setSpecToStockMap(specToGoodsStockMap);
				}
				//规格对应价格map
				HashMap<String, String> specToGoodsPriceMap = new HashMap<>();
				org.json.JSONObject  priceListData;
				try{
					priceListData = data.getJSONObject("price_list");
					Iterator stockListIterator = priceListData.keys();
					while (stockListIterator.hasNext()) {
						String key = (String) stockListIterator.next();
						String value = priceListData.getString(key);
						if (!value.equals("")) {
							specToGoodsPriceMap.put(key, value);
						}
					}
					beanDetails.getData().getGoods_info().setSpecToPriceMap(specToGoodsPriceMap);
				}catch (org.json.JSONException e){
					e.printStackTrace();
					beanDetails.getData().getGoods_info().setSpecToPriceMap(specToGoodsPriceMap);
				}
				//规格对应图片map
				HashMap<String, String> specToGoodImageMap = new HashMap<>();
				org.json.JSONObject  imageListData ;
				try{
					imageListData = data.getJSONObject("spec_image");
					Iterator stockListIterator = imageListData.keys();
					while (stockListIterator.hasNext()) {
						String key = (String) stockListIterator.next();
						String value = imageListData.getString(key);
						if (!value.equals("")) {
							specToGoodImageMap.put(key, value);
						}
					}
					beanDetails.getData().getGoods_info().setSpecToImageMap(specToGoodImageMap);
				}catch (org.json.JSONException e){
					e.printStackTrace();
					beanDetails.getData().getGoods_info().setSpecToImageMap(specToGoodImageMap);
				}
				List<String> selectSpec = new ArrayList<>();

				try {
					org.json.JSONObject goods_spec = goods_info.getJSONObject("goods_spec");
					Iterator keys = goods_spec.keys();

					while (keys.hasNext()) {
						String key = (String) keys.next();
						String value = goods_spec.getString(key);
						// A spec key counts as selected when its value in goods_spec is non-empty.
						// Only the keys are kept and matched against value keys below.
						if (!value.equals("")) {
							selectSpec.add(key);
						}
					}
					beanDetails.getData().getGoods_info().setSelectSpec(selectSpec);
				} catch (org.json.JSONException e) {
					e.printStackTrace();
					beanDetails.getData().getGoods_info().setSelectSpec(selectSpec);
				}

				List<GoodsSpecBean> goodSpecBeanList = new ArrayList<>();
				try{
					org.json.JSONObject style;
					org.json.JSONObject styleChilde;
					style = goods_info.getJSONObject("common_spec_name");
					Iterator concomeNameList = style.keys();

					// Names and value groups are paired by iteration order. If the value object
					// has fewer keys than the name object, next() throws, and the catch below
					// leaves an empty list.
					styleChilde = goods_info.getJSONObject("common_spec_value_c");
					Iterator contentList = styleChilde.keys();
					while (concomeNameList.hasNext()) {
						GoodsSpecBean goodSpecBean = new GoodsSpecBean();
						String key = (String) concomeNameList.next();
						String value = style.getString(key);
						goodSpecBean.setTitle(value);
						String keyContent = (String) contentList.next();
						org.json.JSONObject objectChilde = styleChilde.getJSONObject(keyContent);
						ArrayList<String> stylList= new ArrayList<String>();
						List<String> stylKeysList = new ArrayList<String>();
						Iterator concome = objectChilde.keys();
						while (concome.hasNext()) {
							String key2 = (String) concome.next();
							String value2 = objectChilde.getString(key2);
							stylList.add(value2);
							stylKeysList.add(key2);
							for(String spec : selectSpec){
								if(spec.equals(key2)){
									// Records the index of the selected label within this group.
									// For example, values {"10":"red","11":"blue"} with "11"
									// selected give position 1 and label id "11".
									goodSpecBean.setSelect_position(stylList.size() - 1);
									goodSpecBean.setSelect_label_id(key2);
									break;
								}
							}
						}
						goodSpecBean.setLabel(stylList);
						goodSpecBean.setLabel_id(stylKeysList);
						goodSpecBeanList.add(goodSpecBean);
					}
					beanDetails.getData().getGoods_info().setGoodSpecBeanList(goodSpecBeanList);
				}catch (Exception e){
					e.printStackTrace();
					// Groups built before the failure are discarded, so the bean holds either all
					// spec groups or none.
					goodSpecBeanList.clear();
					beanDetails.getData().getGoods_info().setGoodSpecBeanList(goodSpecBeanList);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			beanDetails = null;
		}
		return beanDetails;
	}
	public static WxPayBean parseWxPay(String response) {
		JSONObject jsonObject = JSON.parseObject(response);
		// getInteger returns an Integer, so a response without "status" throws
		// NullPointerException on unboxing, and that exception reaches the caller.
		if(jsonObject.getInteger("status")==200){
			JSONObject data = jsonObject.getJSONObject("data");
			if(data.getString("orderString")!=null){
				// orderString is itself JSON text and is parsed a second time into WxPayBean. Null
				// is returned when the status is not 200 or when orderString is absent.
				WxPayBean bean = JSON.parseObject(data.getString("orderString"),WxPayBean.class);
				if(bean!=null){
					return bean;
				}
			}
		}
		return null;
	}
}
