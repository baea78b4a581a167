/*
 * Robolectric tests check that the manifest's application entry points at the app's label, icon,
 * banner, theme and meta-data, and that every id in the app's R class and each library R class
 * resolves to a resource of the app package with the expected value. Both tests read from one
 * shared application context.
 */
package com.eldafen.actiongame.canadianrig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric supplies the application, so the package manager and resources reflect the built
     * manifest and merged resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launchEntryTakesTheAppResources() throws Exception {
        PackageManager pm = context.getPackageManager();
        // GET_META_DATA is required for metaData to be filled; without it the getInt check below
        // would fail.
        ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        // loadLabel resolves labelRes through the package manager, so this checks the string's
        // value, not just its id.
        assertEquals("Action Game", app.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        assertEquals(12451000, app.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void everyRClassIdFindsItsResource() throws Exception {
        Resources res = context.getResources();
        Class<?>[] rClasses = {R.class, com.eldafen.actiongame.canadianrig.resources.R.class,
            com.android.vending.billing.R.class, com.dradatro.RTVoice.R.class,
            com.unity3d.ads.R.class, com.zenbevio.purchasing.R.class};
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static ints, so getInt(null) reads them without an instance.
                    int id = field.getInt(null);
                    String name = type.getSimpleName() + "/" + field.getName();
                    // The R class name is the failure message; every class, library ones included,
                    // must resolve under the app package name.
                    assertEquals(r.getName(), "com.eldafen.actiongame.canadianrig:" + name, res.getResourceName(id));
                    // Each listed type has one expected value for all its entries; other types are
                    // only checked by name.
                    switch (type.getSimpleName()) {
                        case "string":
                            assertEquals("Action Game", res.getString(id));
                            break;
                        case "integer":
                            assertEquals(12451000, res.getInteger(id));
                            break;
                        case "drawable":
                            assertNotNull(name, context.getDrawable(id));
                            break;
                        case "style":
                            Resources.Theme theme = res.newTheme();
                            theme.applyStyle(id, true);
                            TypedArray window = theme.obtainStyledAttributes(
                                    new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
                            // Defaults are false, so a style lacking either attribute fails the
                            // check.
                            assertEquals(name, true, window.getBoolean(0, false) && window.getBoolean(1, false));
                            break;
                    }
                }
            }
        }
    }
}
