/*
 * Finds the binding class by walking from the screen class up through its superclasses and
 * checking each generic superclass's type arguments. The first argument that is a ViewBinding
 * class has its static inflate(LayoutInflater, ViewGroup, boolean) invoked reflectively with
 * attach set to false.
 */
package com.ly.tool.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen names as its base class's type argument.
 */
final class ViewBindingCreator {
    private ViewBindingCreator() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> screenClass, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A raw or non-generic parent carries no arguments, so the walk moves upward, and a
            // subclass of a concrete screen still finds its parent's binding.
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable, such as the VB of an intermediate generic base, is not a Class
                // and is skipped.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        // Reached when no class in the chain names a concrete binding type.
        throw new IllegalStateException("No view binding type on " + screenClass);
    }
}
