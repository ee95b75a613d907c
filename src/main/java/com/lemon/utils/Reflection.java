package com.lemon.utils;

import java.lang.reflect.Method;

public class Reflection {
    /**
     * Calls a method of target's class or its superclasses, public or not. Returns its result, or
     * null when no such method is found or it throws.
     */
    public static Object invokeInstanceMethod(Object target, String name, Class[] types, Object[] args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                ALog.e("invoke " + name + " failed: " + e);
                return null;
            }
        }
        ALog.e("no method " + name);
        return null;
    }
}
