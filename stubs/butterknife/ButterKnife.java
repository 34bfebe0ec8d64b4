// Stand-in for ButterKnife's butterknife.ButterKnife (served only as an AAR): runs the generated X_ViewBinding of a target and its superclasses.
package butterknife;

import android.app.Activity;
import android.view.View;
import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        // Each call searches by reflection anew; ButterKnife keeps a cache of the constructor
        // found for each class.
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android."); cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] types = c.getParameterTypes();
                    if (types.length == 2 && types[0].isInstance(target) && types[1] == View.class) return (Unbinder) c.newInstance(target, source);
                }
            } catch (ClassNotFoundException e) {
                // no binding for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binding instance.", e.getCause() != null ? e.getCause() : e);
            }
        }
        return Unbinder.EMPTY;
    }
}
