/*
 * Walks a class's generic superclass chain to find the first type argument that is a subtype of a
 * requested class. It returns null when the chain reaches Object without a match.
 */
package com.zennedor.library.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectUtils {

    /**
     * 通过反射找到某一个态参数类型
     */
    public static <T> Class<? extends T> findParameterizedClass(Class<?> clazz, Class<T> extend) {
        return findParameterizedClass(clazz.getGenericSuperclass(), extend);
    }

    /**
     * 通过反射找到某一个态参数类型
     */
    public static <T> Class<? extends T> findParameterizedClass(Type type, Class<T> extend) {
        // For Foo extends Base<String, Bar> with extend set to Bar.class, the arguments are
        // checked in order: String fails isAssignableFrom and Bar is returned.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Class<?> classType = null;
            for (Type aType : parameterizedType.getActualTypeArguments()) {
                if (!(aType instanceof Class)) {
                    // A type variable, wildcard or parameterized argument ends the search with
                    // this exception, even if a later argument would match.
                    throw new IllegalStateException("typeArgument is not a Class");
                }
                classType = (Class<?>) aType;
                if (extend.isAssignableFrom(classType)) {
                    return (Class<? extends T>) classType;
                }
            }
            Type superType = parameterizedType.getRawType();
            if (superType.equals(Object.class)) {
                return null;
            }
            // No argument matched, so the search continues from the raw class, whose own generic
            // superclass is examined next.
            return findParameterizedClass(superType, extend);
        } else if (type instanceof Class) {
            if (type.equals(Object.class)) {
                return null;
            }
            Class<?> superClass = (Class<?>) type;
            return findParameterizedClass(superClass.getGenericSuperclass(), extend);
        }

        // Reached when getGenericSuperclass returns null, as it does for an interface, or for any
        // other kind of Type.
        throw new IllegalStateException("type is not ParameterizedType or Class!");
    }

}
