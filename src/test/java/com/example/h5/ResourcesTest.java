/*
 * Loads the app's resources through a Robolectric-built activity and checks each resource kind:
 * every layout must inflate with a FrameLayout root, every drawable must load, and one animation,
 * two XML files, the app label, a color and a dimension must resolve to expected values.
 */
package com.example.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.XmlResourceParser;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesAsAnActivitysContent() throws IllegalAccessException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (Field field : R.layout.class.getDeclaredFields()) {
            // Each call replaces the previous content, so child 0 of the content frame is always
            // the root of the layout just set.
            activity.setContentView(field.getInt(null));
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(field.getName(), content.getChildAt(0) instanceof FrameLayout);
        }
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        for (Field field : R.drawable.class.getDeclaredFields()) {
            // The field name is the failure message, so a broken drawable is reported by name.
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void animXmlAndValuesLoad() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.mw_login_success_enter));
        assertEquals("network-security-config", rootTag(context, R.xml.network_security_config));
        assertEquals("paths", rootTag(context, R.xml.provider_paths));
        ApplicationInfo info = context.getApplicationInfo();
        // The label comes from the manifest through the package manager and must match the
        // app_name string.
        assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        // The literal is an opaque ARGB value, alpha FF and gray 7E in each channel, which is
        // negative as a Java int.
        assertEquals(0xFF7E7E7E, context.getColor(R.color.mw_7E7E7E));
        assertTrue(context.getResources().getDimensionPixelSize(R.dimen.mw_dialog_padding) > 0);
    }

    private static String rootTag(Context context, int id) throws Exception {
        // Try-with-resources closes the parser even when reading fails.
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            // Skips START_DOCUMENT and any events before the first element, so getName returns the
            // root element's tag.
            while (parser.next() != XmlPullParser.START_TAG) { }
            return parser.getName();
        }
    }
}
