package com.quamemex.fq.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import java.lang.reflect.Method;

/**
 * Registers the route tables that ARouter normally finds by scanning the APK's dex files. Where
 * that scan finds nothing (Robolectric, plain JVM), ARouter would know no route, provider or
 * interceptor service. This hands LogisticsCenter the same generated classes the scan (or the
 * arouter-register plugin's loadRouterMap) would have handed it: ARouter's own tables
 * (interceptor and autowired services) and this app's group index and provider index.
 *
 * <p>Best called before {@code ARouter.init(app)}: init keeps what is registered here, and its
 * afterInit step then finds the interceptor service. Called after init, it also loads the "app"
 * group through {@link ARouter#addRouteGroup} and repeats afterInit, so navigation works either way.
 */
public final class RouteRegistry {

    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private RouteRegistry() {
    }

    public static synchronized void registerAll() {
        try {
            // LogisticsCenter.register(String) sorts each class into the group, provider or
            // interceptor index of the Warehouse; it is private because only generated code calls it.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }

        ARouter router;
        try {
            router = ARouter.getInstance();
        } catch (InitException notYetInitialised) {
            // ARouter.init will pick up the indexes filled above.
            return;
        }
        router.addRouteGroup(new ARouter$$Group$$app());
        try {
            // init already ran afterInit with an empty index, which left the interceptor service
            // unset; every non-green-channel navigation needs it.
            Class<?> internal = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Method afterInit = internal.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter interceptor service could not be started", e);
        }
    }
}
