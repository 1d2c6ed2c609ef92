/*
 * Checks the app's route table and its data-binding classes. One test loads the app group's
 * routes, starts each activity route through ARouter and compares the started class with the
 * route's destination. The other inflates every binding class in the package. Both gather failures
 * into a list and assert that it is empty, so one run reports every broken entry.
 */
package com.quamemex.fq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What the annotation processors would have made: every route opens its screen, every layout binding inflates. */
public class GeneratedCodeTest extends AppTestBase {

    @Test
    public void everyActivityRouteStartsItsClass() {
        // A TreeMap visits routes in path order, so the failure list is sorted and the same from
        // run to run.
        Map<String, RouteMeta> atlas = new TreeMap<>();
        new ARouter$$Group$$app().loadInto(atlas);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
            if (route.getValue().getType() != RouteType.ACTIVITY) continue;
            ARouter.getInstance().build(route.getKey()).navigation();
            // getNextStartedActivity removes the intent it returns, so each route sees only what
            // its own navigation started; null means nothing started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String expected = route.getValue().getDestination().getName();
            if (started == null || !expected.equals(started.getComponent().getClassName())) {
                wrong.add(route.getKey());
                continue;
            }
            // a route that declares extras is opened by its callers with them; here only its intent is checked
            if (route.getValue().getParamsType() != null && !route.getValue().getParamsType().isEmpty()) continue;
            try {
                // setup runs create, start and resume, and idle(0) then runs what they posted to
                // the main looper, so a crash in posted work is also caught here.
                org.robolectric.Robolectric.buildActivity((Class<android.app.Activity>) route.getValue().getDestination(), started).setup();
                idle(0);
            } catch (Throwable e) {
                wrong.add(route.getKey() + ": " + e + " at " + appFrame(e));
            }
        }
        assertEquals("routes that open no screen or another one", new ArrayList<String>(), wrong);
    }

    @Test
    public void everyLayoutBindingInflatesThroughDataBindingUtil() throws Exception {
        // Binding classes are found by listing the package's directory on the test classpath,
        // which needs the classes to sit in a plain folder and not in a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/quamemex/fq/databinding").toURI());
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).create().get();
        host.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(host);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("com.quamemex.fq.databinding." + name.replace(".class", ""));
            if (!ViewDataBinding.class.isAssignableFrom(cls)) continue;
            count++;
            try {
                Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (!cls.isInstance(binding)) failed.add(cls.getSimpleName());
            } catch (Exception e) {
                // Reflection wraps what inflate throws, so the cause is reported when there is
                // one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // The floor on the count keeps an empty or wrong directory from passing with no failures.
        assertTrue(count > 60);
        assertEquals(new ArrayList<String>(), failed);
    }

    /**
     * Returns the first stack frame in the app's own package, or an empty string, so a failure
     * points at app code and not at framework frames.
     */
    private static String appFrame(Throwable e) {
        for (StackTraceElement f : e.getStackTrace()) if (f.getClassName().startsWith("com.quamemex")) return f.toString();
        return "";
    }
}
