package cn.u3.mobile;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route tables by scanning the app's dex files, which Robolectric has not: this
 * hands it the route classes of arouter-api and of the app instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) {
    return new HashSet<>(Arrays.asList(packageName + ".ARouter$$Root$$arouterapi",
        packageName + ".ARouter$$Providers$$arouterapi", packageName + ".ARouter$$Root$$app"));
  }
}
