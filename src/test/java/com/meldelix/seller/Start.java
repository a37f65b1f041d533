/*
 * Drives the app under Robolectric from a plain-text script. run starts the in-process MallServer
 * and publishes its URL through the mall.server property. It then grants the permissions the app
 * requests, launches the app, and feeds each script line to step. step dispatches on the first
 * word to a helper that acts through the shared Phone, the server's back office or Robolectric
 * shadows. After every step except shot, show prints the top activity, any dialog, any new toast
 * and the screen texts, then saves a PNG under target/start. The shots and toasts counters carry
 * state from one step to the next.
 */
package com.meldelix.seller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app from the manifest's launcher under Robolectric against the replacement
 * server, runs the steps of the file named by -Dsteps (see README) and prints and saves each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The one Phone every helper uses, so all steps act on the same app and activity stack.
     */
    private final Phone phone = new Phone();
    /**
     * Counts unnamed screenshots so each step's picture gets its own name: step-1, step-2 and so
     * on.
     */
    private int shots;
    /**
     * The toast total last printed; show prints a toast only when ShadowToast's running count has
     * grown past this, so each toast appears once, in the step that raised it.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        MallServer server = MallServer.start();
        // Set before the app is launched; office builds its back-office URLs from this same
        // property.
        System.setProperty("mall.server", server.url());
        System.out.println("replacement server: " + server.url());
        try {
            // The user allows what the app asks for (camera, storage, location).
            shadowOf(phone.app()).grantPermissions(phone.app().getPackageManager().getPackageInfo(
                    phone.app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            phone.launch();
            show("start");
            // Without -Dsteps the list is empty, so the run only launches the app and captures the
            // "start" screen.
            String steps = System.getProperty("steps");
            List<String> lines = steps == null ? java.util.Collections.<String>emptyList()
                    : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                // Blank lines and lines starting with # are skipped; the # test looks at the
                // untrimmed line, so an indented # line is passed on to step.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("\n> " + line);
                step(line.trim());
            }
        } finally {
            // In finally, so the server stops even when a step throws or a line is unknown.
            server.stop();
        }
    }

    /**
     * The split keeps at most three words, so w[2] holds everything after the second space, as in
     * "type user_name some text". Steps whose one argument may contain spaces take the substring
     * after the keyword and its space instead: tap 4, hold 5, pick 5, push 5, office 7 characters.
     */
    private void step(String line) throws Exception {
        String[] w = line.split(" ", 3);
        switch (w[0]) {
            case "tap":
                phone.tap(line.substring(4));
                break;
            // "type id" with no text clears the field, because w[2] is then missing and "" is
            // used.
            case "type":
                ((EditText) phone.find(w[1])).setText(w.length > 2 ? w[2] : "");
                // Runs whatever the text change queued before the screen is printed.
                phone.settle();
                break;
            case "item":
                item(phone.find(w[1]), Integer.parseInt(w[2]));
                break;
            case "open":
                open(line.split(" "));
                break;
            // "sms et_code 13912345678" asks the back office for the code sent to that mobile. The
            // answer is parsed as a JSON string and typed into the named field.
            case "sms":
                ((EditText) phone.find(w[1])).setText(JSON.parseObject(office("sms?mobile=" + w[2]), String.class));
                phone.settle();
                break;
            case "office":
                // The back-office answer is printed raw; settle lets anything the server change
                // triggers in the app run.
                System.out.println("office: " + office(line.substring(7)));
                phone.settle();
                break;
            case "pull":
                // Only the word "up" pulls from the list's end; any other third word pulls down
                // from the top.
                pull(phone.find(w[1]), "up".equals(w[2]));
                break;
            case "hold":
                hold(phone.find(line.substring(5)));
                break;
            // Latitude comes first, then longitude, each parsed as a double.
            case "where":
                where(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                break;
            case "back":
                phone.back();
                break;
            case "pick":
                pick(new File(line.substring(5)));
                break;
            case "push":
                push(JSON.parseObject(line.substring(5)));
                break;
            case "shot":
                // A shot saves under the given name and returns early, skipping show(null), so the
                // step counter does not move.
                save(w[1]);
                return;
            default:
                // An unknown first word ends the whole run; run's finally still stops the server.
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every other step ends by printing and saving the screen as step-N.
        show(null);
    }

    /**
     * Scrolls to position n first, because a RecyclerView gives a view holder only for laid-out
     * rows and an AdapterView has children only for visible rows. Calling
     * findViewHolderForAdapterPosition before that would return null.
     */
    private void item(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            phone.settle();
            phone.tap(rv.findViewHolderForAdapterPosition(n).itemView);
        } else {
            AdapterView<?> lv = (AdapterView<?>) list;
            lv.setSelection(n);
            phone.settle();
            // Child indexes count from the first visible row: with n = 12 and first visible
            // position 10, the row is child 2.
            View row = lv.getChildAt(n - lv.getFirstVisiblePosition());
            lv.performItemClick(row, n, lv.getAdapter().getItemId(n));
            phone.settle();
        }
    }

    /** Starts an activity of the app by its class under the package, with String, int (key:i=) and boolean (key:b=) extras. */
    private void open(String[] words) {
        // The class is named relative to the app's package: "open activity.LoginActivity" starts
        // <package>.activity.LoginActivity.
        Intent intent = new Intent().setClassName(phone.app(), phone.app().getPackageName() + "." + words[1]);
        for (int i = 2; i < words.length; i++) {
            // The key is everything before the first '='; a word without '=' makes indexOf return
            // -1 and substring throw.
            String key = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(key.length() + 1);
            // The two-character suffix is cut from the key: "count:i=3" puts int extra count = 3,
            // "vip:b=true" puts boolean vip = true.
            if (key.endsWith(":i")) {
                intent.putExtra(key.substring(0, key.length() - 2), Integer.parseInt(value));
            } else if (key.endsWith(":b")) {
                intent.putExtra(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        phone.start(intent);
    }

    /** Calls the replacement server's back office (/backoffice/PATH?QUERY) and gives its answer. */
    private String office(String pathAndQuery) throws Exception {
        // The path and query are appended unencoded, and the whole answer is read and decoded as
        // UTF-8.
        try (InputStream in = new URL(System.getProperty("mall.server") + "/backoffice/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A finger at the list's end (up) or top (down) dragging the refresh layout, which loads more or refreshes. */
    private void pull(View layout, boolean up) {
        // Scrolls the first list found inside the layout to its last item for up or its first item
        // for down. When no list is found, the scroll is skipped but the drag still happens.
        View list = scrollable(layout);
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(up ? ((AbsListView) list).getCount() - 1 : 0);
        } else if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(up ? ((RecyclerView) list).getAdapter().getItemCount() - 1 : 0);
        }
        phone.settle();
        Lists.drag(phone, layout, up);
    }

    /**
     * Depth-first: returns v itself if it is a list, else the first list found among its children
     * in child order, or null. The loop condition also stops at views that are not ViewGroups.
     */
    private static View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof RecyclerView) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A long press: on the first long-clickable view from the pressed one outwards, or on the row of a list. */
    private void hold(View v) {
        // Walks outwards while the parent is a View, which stops below the top view, and stops at
        // the first view that handles the press.
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.isLongClickable() && child.performLongClick()) {
                break;
            }
            // A direct child of an AdapterView also offers the press to the list's item long-click
            // listener, with the position the list reports for that child.
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int n = list.getPositionForView(child);
                if (list.getOnItemLongClickListener() != null
                        && list.getOnItemLongClickListener().onItemLongClick(list, child, n, list.getItemIdAtPosition(n))) {
                    break;
                }
            }
        }
        phone.settle();
    }

    /** The phone's last known location, as the platform's location service gives it. */
    private void where(double latitude, double longitude) {
        // The fix is stamped with the current time, and the GPS provider is enabled so the
        // simulated fix is taken up by the shadow location manager.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    /** Answers the app's waiting gallery, camera or crop request with this picture. */
    private void pick(File picture) throws Exception {
        // phone.external holds the requests the app started for a result; the newest one, at the
        // end, is answered and removed.
        if (phone.external.isEmpty()) {
            throw new IllegalStateException("no gallery or camera request is waiting");
        }
        IntentForResult req = phone.external.remove(phone.external.size() - 1);
        Intent data = new Intent();
        // A request carrying EXTRA_OUTPUT is camera-style: the picture's bytes go into that file
        // and the result intent stays empty. Otherwise the picture's file URI is the result data.
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (InputStream in = new java.io.FileInputStream(picture);
                 OutputStream os = new FileOutputStream(out.getPath())) {
                byte[] buf = new byte[8192];
                int n;
                // The loop ends when read returns -1; with this non-empty buffer read never
                // returns 0.
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
        } else {
            data.setData(Uri.fromFile(picture.getAbsoluteFile()));
        }
        // Delivered to the top activity as RESULT_OK, as if the other app had returned.
        shadowOf(phone.top()).receiveResult(req.intent, android.app.Activity.RESULT_OK, data);
        phone.settle();
    }

    /** The push service delivering a notification to the app's receiver, which the user then opens. */
    private void push(JSONObject extras) {
        // Sends "received" first and then "opened", each limited to the app's package and each
        // settled before the next. Title and alert go as their own extras, and the whole JSON
        // object also goes as EXTRA_EXTRA.
        for (String action : new String[]{JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.ACTION_NOTIFICATION_OPENED}) {
            Intent intent = new Intent(action).setPackage(phone.app().getPackageName());
            intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, extras.getString("title"));
            intent.putExtra(JPushInterface.EXTRA_ALERT, extras.getString("alert"));
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extras.toJSONString());
            phone.app().sendBroadcast(intent);
            phone.settle();
        }
    }

    private void show(String name) throws Exception {
        System.out.println("activity: " + (phone.top() == null ? "-" : phone.top().getClass().getName()));
        if (phone.dialog() != null) {
            System.out.println("dialog: " + phone.dialog().getClass().getName());
        }
        // ShadowToast counts every toast shown so far in the run, so only a larger count means a
        // new toast.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.print(phone.texts());
        // Pre-increment makes the first unnamed screen step-1.
        save(name == null ? "step-" + (++shots) : name);
    }

    private void save(String name) throws Exception {
        View root = phone.screen();
        // With no screen, or one not laid out yet (width 0), nothing is saved and no error is
        // raised.
        if (root == null || root.getWidth() == 0) {
            return;
        }
        // Real pixels come from the NATIVE graphics mode set on the class; the root view is drawn
        // into an ARGB bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        // mkdirs creates target/start on the first save; a name used twice overwrites the earlier
        // picture.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out.getPath());
    }
}
