/*
 * Finds `Throwable.addSuppressed(Throwable)` by reflection and uses it to attach one exception to
 * another as suppressed. The lookup lives in a nested holder, so it runs once, the first time
 * `addSuppressedSafely` reads the field. If the method is not found, adding does nothing. Any
 * throwable raised while adding, including reflection wrappers, is rethrown unchanged without a
 * checked declaration.
 */
package app.throwable;

import java.lang.reflect.Method;

import ld.Intrinsics;

public class ThrowableUtils {

    public static final class SuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable), or null where it is not available.
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int getSuppressedIndex = 0;
            int index = 0;
            Method method;
            // `method` is reset to null on each pass, so running off the end of the array leaves
            // the field null.
            while (true) {
                method = null;
                Object parameterType = null;
                if (index >= length) {
                    break;
                }
                method = methods[index];
                boolean found;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue("getParameterTypes(...)", parameterTypes);
                    // Only a single-parameter overload whose parameter is exactly `Throwable`
                    // matches. Any other overload leaves `parameterType` null or unequal.
                    if (parameterTypes.length == 1) {
                        parameterType = parameterTypes[0];
                    }
                    found = Intrinsics.areEqual(parameterType, Throwable.class);
                } else {
                    found = false;
                }
                if (found) {
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed as well; the result is not kept.
            int methodCount = methods.length;
            for (; getSuppressedIndex < methodCount && !Intrinsics.areEqual(methods[getSuppressedIndex].getName(), "getSuppressed"); getSuppressedIndex++) {}
        }
    }

    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter("cause", cause);
            Intrinsics.checkNotNullParameter("exception", exception);
            Method addSuppressed = SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressed != null) {
                // Adds `exception` to `cause`'s suppressed list. An exception from the target
                // method arrives wrapped in `InvocationTargetException`, and the wrapper is what
                // gets rethrown.
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // The helper never returns. Writing `throw` satisfies the compiler's flow checks.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so no `ClassCastException` occurs and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
