/*
 * Looks up the system window manager service through reflection and registers a rotation watcher
 * on it. getServiceMethod finds ServiceManager.getService, getService fetches a binder by name and
 * converts it with the Stub class's asInterface, and registerRotationWatcher calls watchRotation
 * on the result. Each step logs and returns instead of throwing, so a caller gets no error when
 * registration fails.
 */
package cn.u3.mobile.commonsdk.app.utils.record.video.wrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.view.IRotationWatcher;

import cn.u3.mobile.commonsdk.app.utils.Logger;

import java.lang.reflect.Method;

public class WindowWrapper {

    public static Method getServiceMethod() {
        Method getService = null;
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            // Returns null when the class or method cannot be found, and getService checks for
            // that before invoking.
            getService = serviceManagerClass.getDeclaredMethod("getService", String.class);
        } catch (Exception e) {
            Logger.d("invoke getServiceMethod error  >>> " + e);
        }
        return getService;
    }


    private static IInterface getService(String service, String type){
        Method getService = getServiceMethod();
        if (getService == null) {
            return null;
        }
        try {
            IBinder binder = (IBinder) getService.invoke(null, service);
            // type names a binder interface; its nested Stub class turns the raw binder into a
            // callable proxy.
            Class<?> iInterfaceClass = Class.forName(type + "$Stub");
            Method asInterface = iInterfaceClass.getMethod("asInterface", IBinder.class);
            return (IInterface) asInterface.invoke(null, binder);
        } catch (Exception e) {
            Logger.d("invoke getServiceMethod error  >>> " + e);
        }
        return null;
    }


    public static void registerRotationWatcher(IRotationWatcher rotationWatcher, int displayId) {
        try {
            IInterface windowManager = getService("window", "android.view.IWindowManager");
            if (windowManager == null) {
                return;
            }
            Class<?> iWindowManagerClass = windowManager.getClass();
            try {
                // The form taking a display id is tried first; if it is missing, the
                // single-argument form is used and displayId is ignored.
                Method watchRotation = iWindowManagerClass.getMethod("watchRotation", IRotationWatcher.class, int.class);
                watchRotation.invoke(windowManager, rotationWatcher, displayId);
            } catch (NoSuchMethodException e) {
                // fall back to the variant without a displayId parameter
                Method watchRotation = iWindowManagerClass.getMethod("watchRotation", IRotationWatcher.class);
                watchRotation.invoke(windowManager, rotationWatcher);
            }
        } catch (Exception e) {
            Logger.d("invoke IInterface error  >>> " + e);
        }
    }
}
