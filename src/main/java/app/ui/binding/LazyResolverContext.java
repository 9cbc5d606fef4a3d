/*
 * Groups the objects that a lazy type resolver works from, holding each of its five references as
 * Object. The three-argument constructor checks its inputs and builds a LazyTypeResolver that
 * points back to this context. The getters cast components to ResolverComponents to reach its
 * module and storage.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import delegates.LazyHolder;
import erasure.TypeEraser;
import modules.ModuleInfo;
import resolve.ResolverComponents;
import resolve.TypeParamResolver;
import storage.StorageProvider;
import support.Checks;
import app.tasks.ActivityBinding;
import typebounds.BoundsComputer;
import typeresolve.LazyTypeResolver;

public final class LazyResolverContext {
    public final Object components;

    public final Object typeParameterResolver;

    public final Object delegateForDefaultTypeQualifiers;

    public final Object typeQualifierDelegate;

    public final Object lazyResolver;


    /**
     * Both getters need components to be a ResolverComponents, which the three-argument
     * constructor provides; with any other object, the cast throws ClassCastException.
     */
    public final ModuleInfo getModuleDescriptor() {
        return ((ResolverComponents) components).module;
    }

    public final StorageProvider getStorage() {
        return ((ResolverComponents) components).storage;
    }
    public LazyResolverContext(LinearLayout components, ActivityBinding typeParameterResolver, ImageView delegateForDefaultTypeQualifiers, TextView typeQualifierDelegate, TextView lazyResolver) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        this.typeQualifierDelegate = typeQualifierDelegate;
        this.lazyResolver = lazyResolver;
    }

    public LazyResolverContext(ResolverComponents components,
                               TypeParamResolver typeParameterResolver,
                               LazyHolder delegateForDefaultTypeQualifiers)
    {
        Checks.checkNotNull(components, "components");
        Checks.checkNotNull(typeParameterResolver, "typeParameterResolver");
        Checks.checkNotNull(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        // typeQualifierDelegate and delegateForDefaultTypeQualifiers refer to the same LazyHolder.
        this.typeQualifierDelegate = delegateForDefaultTypeQualifiers;
        // The resolver keeps a reference back to this context. Its BoundsComputer is built on the
        // same TypeEraser that the resolver uses, so both share one eraser instance.
        LazyTypeResolver lazyResolver = new LazyTypeResolver();
        lazyResolver.context = this;
        lazyResolver.typeParameterResolver = typeParameterResolver;
        TypeEraser eraser = new TypeEraser();
        lazyResolver.eraser = eraser;
        lazyResolver.boundsComputer = new BoundsComputer(eraser);
        this.lazyResolver = lazyResolver;
    }

}
