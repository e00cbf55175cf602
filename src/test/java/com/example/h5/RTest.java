/*
 * Checks by reflection that every int constant in the nested classes of R resolves, in
 * Robolectric's loaded resources, to the name "com.example.h5:" plus that nested class's simple
 * name, a slash and the field name.
 */
package com.example.h5;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdNamesItsResource() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads the static field, so every declared field must be a static
                // int or reflection throws.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name, "com.example.h5:" + name, resources.getResourceName(id));
                checked++;
            }
        }
        // The fixed count fails the test whenever a resource is added or removed without updating
        // it.
        assertEquals(419, checked);
    }
}
