package sdk.client.core.account.util;

import app.mobile.core.main.util.ByteStrings;

import java.lang.reflect.InvocationTargetException;

public class ReflectionHelper {
    public static Object invokeStatic(String className, String methodName, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(className);
        if (args != null) {
            Class[] types = new Class[args.length];
            int length = args.length;
            for (int i = 0; i < length; i++) {
                if (isPrimitiveWrapper(args[i])) {
                    types[i] = toPrimitiveClass(args[i]);
                } else {
                    types[i] = args[i].getClass();
                }
            }
            return cls.getMethod(methodName, types).invoke(null, args);
        }
        return cls.getMethod(methodName).invoke(null);
    }

    public static boolean isPrimitiveWrapper(Object obj) {
        try {
            return ((Class) obj.getClass().getField(ByteStrings.decode(new byte[]{}, new byte[]{})).get(null)).isPrimitive();
        } catch (Exception ignored) {
            return false;
        }
    }

    public static Class toPrimitiveClass(Object obj) {
        if (obj instanceof Integer) {
            return Integer.TYPE;
        }
        if (obj instanceof Float) {
            return Float.TYPE;
        }
        if (obj instanceof Double) {
            return Double.TYPE;
        }
        if (obj instanceof Long) {
            return Long.TYPE;
        }
        if (obj instanceof Short) {
            return Short.TYPE;
        }
        if (obj instanceof Boolean) {
            return Boolean.TYPE;
        }
        if (obj instanceof Byte) {
            return Byte.TYPE;
        }
        return obj instanceof Character ? Character.TYPE : obj.getClass();
    }

    public static Object invokeStaticWithTypes(String className, String methodName, Class[] types, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(className);
        if (args == null) {
            return cls.getMethod(methodName).invoke(null);
        }
        return cls.getMethod(methodName, types).invoke(null, args);
    }
}
