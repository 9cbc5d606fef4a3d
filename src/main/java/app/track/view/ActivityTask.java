/*
 * Runs one of several zero-argument jobs chosen by the integer kind, using the receiver and
 * argument fixed at construction. invoke switches on kind and hands some kinds on: 1 to 3 go to
 * runAction, 5, 17 to 19 and any unlisted kind go to buildTypeList, and 9 and 12 go to
 * resolveBuiltInType. Each helper switches on the same kind again, so a helper branch only gets
 * the receiver and argument types that its kind was built with. A caller must pair each kind with
 * a receiver and argument of the classes that branch casts to, or invoke fails with
 * ClassCastException. Kinds that work by side effect return Unit, and the others return the object
 * they build or look up.
 */
package app.track.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.lifecycle.W_2;

import annotations.AnnotationSet;

import base.ArityLambda;
import base.SelectableItem;

import builtins.BuiltIns;
import builtins.TypeMapper;

import callbacks.ActionCallback;
import callbacks.ValueCallback;

import checker.TypeChecker;

import checks.Checks;
import checks.CoroutineHelper;

import collect.CollectionSizes;
import collect.CollectionUtils;
import collect.EmptyContextHolder;
import collect.EmptyList;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.melvonex.runuser.entity.AppUpdate;
import com.melvonex.runuser.service.DownloadService;

import components.ClassifierSettings;
import components.JavaComponents;
import components.ModuleResolver;
import components.PackageLoader;
import components.TypeParameterResolver;

import app.ui.binding.LazyResolverContext;

import core.Lazy;
import core.LazyMode;
import core.ReflectionException;
import core.UnexpectedEnumException;
import core.Unit;

import deserialization.AnnotationLoader;
import deserialization.ClassFinder;
import deserialization.DeserializationScope;
import deserialization.TypeContext;

import deserialized.DeserializedClass;

import descriptors.Annotated;
import descriptors.ClassData;
import descriptors.ClassDescriptor;
import descriptors.ClassHandle;
import descriptors.MemberDescriptor;
import descriptors.ProtoScope;

import finder.ModuleLookup;

import formatting.ArgumentFormat;

import handles.Handle;

import impl.DeserializedFunction;
import impl.ModuleImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javamodel.JavaPackage;

import javastructure.JavaClass;

import jvmbuiltins.ActivityTaskCallback;
import jvmbuiltins.BuiltInsHolder;
import jvmbuiltins.BuiltInsSettings;
import jvmbuiltins.PlatformBuiltIns;

import lazyjava.JavaClassDescriptor;
import lazyjava.JavaPackageFragment;
import lazyjava.JavaPackageScope;

import loading.ModuleDataProvider;

import lookup.ErrorReporter;
import lookup.FqNameRef;
import lookup.JavaClassFinder;

import members.FunctionRequest;
import members.LazyTypeArg;
import members.MemberScope;
import members.Renderers;
import members.Signatures;
import members.TypeFactory;
import members.TypeWrapper;

import names.Identifier;
import names.QualifiedName;

import projections.PropertyRef;
import projections.TypeValue;
import projections.Variance;

import protobuf.ClassProto;
import protobuf.TypeProto;

import providers.NotFoundClasses;
import providers.PackageFragmentProvider;
import providers.PartProvider;
import providers.Reporter;

import refinement.AttributeTranslators;
import refinement.RefinedConstructor;
import refinement.RefinerHandles;
import refinement.TypeRefiner;

import refiners.TypeElement;

import resolution.ModuleClassResolver;

import signatures.AnnotationRegistry;

import sources.SourceElementFactory;

import storage.ModuleDesc;

import types.AbstractTypeConstructor;
import types.SimpleType;
import types.TypeArgument;
import types.TypeConstructor;
import types.TypeHolder;
import types.TypeModel;
import types.UnwrappedType;

import typing.KotlinType;
import typing.PackagePartProvider;
import typing.TypeEnhancer;
import typing.TypePreparator;

import ui.BaseActivity;

/* Zero-argument callback; the work it does is chosen by kind. */
public final class ActivityTask extends ArityLambda implements ActionCallback {
    /**
     * Selects the branch in invoke and again in whichever helper invoke calls; it is final, so one
     * instance always takes the same path.
     */
    public final int kind;
    /**
     * Usually the object the branch works on, such as a holder, scope, descriptor, TypedArray or
     * activity; its class depends on kind.
     */
    public final Object receiver;
    /**
     * The second input for the branch, such as a name, map, module, proto or view; its class
     * depends on kind.
     */
    public final Object argument;

    public ActivityTask(Object receiver, int kind, Object argument) {
        // Passes zero to the ArityLambda constructor, matching invoke, which takes no parameters.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Returned by the branches that run only for their side effects (kinds 0 to 3).
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.argument;
        Object receiver2 = this.receiver;
        switch (i) {
            // Looks up the weak map of views registered for this activity in the holder's
            // viewRefs. A null lookup means the activity has no views registered, so the loop is
            // skipped and Unit is returned.
            case 0: {
                Activity activity = (Activity) obj;
                ActivityTaskHolder this$0 = (ActivityTaskHolder) receiver2;
                Map orDefault = (WeakHashMap) this$0.viewRefs.get(activity);
                if (orDefault != null) {
                    for (Object item : orDefault.entrySet()) {
                        Map.Entry next = (Map.Entry) item;
                        View view = (View) next.getKey();
                        cn.jiguang.a.b_2.t(next.getValue());
                        throw null;
                    }
                }
                return unit;
            }
            // Kinds 1, 2 and 3 all call runAction, which switches on kind again to choose between
            // the two scroller views and the download start.
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4: {
                // Resolves exactly one function or constructor of the container scope, matching
                // both its name and its JVM signature string.
                String name = (String) obj;
                FunctionRequest this$03 = (FunctionRequest) receiver2;
                MemberScope memberScope = this$03.container;
                // getClass() here is a null check: it throws NullPointerException when container
                // is null, before any lookup starts.
                memberScope.getClass();
                Checks.checkNotNullParameter(name, "name");
                String signature = this$03.signature;
                Checks.checkNotNullParameter(signature, "signature");
                // The name "<init>" selects the scope's constructors and any other name selects
                // the functions with that identifier. The same iterable is used later to list the
                // candidates in the error message.
                Iterable<MemberDescriptor> iterable = (Iterable) (Checks.equalTo(name, "<init>") ? CollectionUtils.toList((Iterable) memberScope.constructors()) : memberScope.functions(Identifier.of(name)));
                ArrayList arrayList = new ArrayList();
                for (MemberDescriptor memberDescriptor : iterable) {
                    // Each candidate is mapped to its JVM signature string and compared for
                    // equality with the requested one. For example, with overloads foo(I)V and
                    // foo(J)V and signature "foo(I)V", only the first is kept.
                    Object jvmSignature = Signatures.mapSignature(memberDescriptor).asString();
                    if (Checks.equalTo(jvmSignature, signature)) {
                        arrayList.add(memberDescriptor);
                    }
                }
                // Zero matches and two or more matches are both errors, so the method only returns
                // when exactly one descriptor has that signature.
                if (arrayList.size() != 1) {
                    String rendered = CollectionUtils.joinToString(iterable, "\n", null, null, Renderers.DESCRIPTOR, 30);
                    StringBuilder sb = new StringBuilder("Function '");
                    // The rendered candidates go one per line after a newline. When no candidate
                    // rendered to any text, " no members found" is appended instead.
                    sb.append(name).append("' (JVM signature: ").append(signature).append(") not resolved in ").append(memberScope).append(':').append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered));
                    String message = sb.toString();
                    throw new ReflectionException(message, 2);
                }
                // single() is reached only when the list has exactly one element, so it returns
                // that descriptor.
                return (MemberDescriptor) CollectionUtils.single(arrayList);
            }
            case 5:
                return buildTypeList();
            case 6: {
                // Builds a text form of an annotation: '@', then the canonical class name, then
                // the property map entries joined by ", " between "(" and ")".
                Class typeClazz = (Class) receiver2;
                Map annotationProperties = (Map) obj;
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(typeClazz.getCanonicalName());
                // Each map entry is formatted by ArgumentFormat.ENTRY. The order of the entries is
                // whatever the given map's entrySet yields.
                CollectionUtils.joinTo((Iterable) annotationProperties.entrySet(), sb, ", ", "(", ")", ArgumentFormat.ENTRY, 48);
                String text = sb.toString();
                Checks.checkExpression(text, "StringBuilder().apply(builderAction).toString()");
                return text;
            }
            case 7: {
                // Creates a DeserializedFunction named FUNCTION_NAME inside the class that
                // classLookup returns for the holder's module. It is given a one-element list
                // holding the module's built-in any type and the passed ModuleDesc.
                BuiltInsHolder this$04 = (BuiltInsHolder) receiver2;
                ValueCallback classLookup = this$04.classLookup;
                ClassData module = this$04.module;
                ClassDescriptor classDescriptor = (ClassDescriptor) classLookup.invoke(module);
                Identifier fn = BuiltInsHolder.FUNCTION_NAME;
                List list3 = SelectableItem.listOf(module.builtIns().anyType());
                ModuleDesc moduleDesc = (ModuleDesc) obj;
                DeserializedFunction deserializedFunction = new DeserializedFunction(classDescriptor, fn, 4, 2, list3, moduleDesc);
                // The function is initialized with a callback that holds both the module and the
                // function itself. This happens before it is returned, so callers always get an
                // initialized instance.
                deserializedFunction.initialize(new ActivityTaskCallback(moduleDesc, deserializedFunction), EmptyContextHolder.INSTANCE, null);
                return deserializedFunction;
            }
            case 8: {
                Object delegates = BuiltInsSettings.DELEGATES;
                BuiltIns this$05 = (PlatformBuiltIns) receiver2;
                // Builds settings from the platform built-ins module and the passed module. The
                // W_2 callback gets the built-ins object as its receiver.
                ModuleImpl builtInsModule = this$05.builtInsModule();
                Checks.checkExpression(builtInsModule, "builtInsModule");
                ModuleDesc moduleDesc2 = (ModuleDesc) obj;
                return new BuiltInsSettings(builtInsModule, moduleDesc2, new W_2(29, this$05));
            }
            case 9:
                return resolveBuiltInType();
            case 10: {
                // Makes a new JavaClassDescriptor for the same Java class and containing
                // declaration, but with the given data class and a freshly built copy of the
                // resolver context.
                JavaClassDescriptor this$07 = (JavaClassDescriptor) receiver2;
                ClassHandle dataClass = (ClassHandle) obj;
                this$07.getClass();
                LazyResolverContext resolverContext = this$07.context;
                JavaComponents components = (JavaComponents) resolverContext.components;
                components.getClass();
                // The two providers are read first but passed last to the JavaComponents
                // constructor. When changing this copy, keep the argument order matching that
                // constructor, not the order of these reads.
                PackagePartProvider packagePartProvider = components.packagePartProvider;
                PackageFragmentProvider packageFragmentProvider = components.packageFragmentProvider;
                ModuleDesc moduleDescriptor = components.moduleDescriptor;
                ModuleDataProvider moduleDataProvider = components.moduleDataProvider;
                NotFoundClasses notFoundClasses = components.notFoundClasses;
                PartProvider partProvider = components.partProvider;
                ErrorReporter errorReporter = components.errorReporter;
                ClassFinder kotlinClassFinder = components.kotlinClassFinder;
                JavaClassFinder javaClassFinder = components.javaClassFinder;
                SourceElementFactory javaSourceElementFactory = components.sourceElementFactory;
                ModuleClassResolver moduleClassResolver = components.moduleClassResolver;
                ClassifierSettings localClassifierTypeSettings = components.classifierSettings;
                Reporter reporter = components.reporter;
                ProtoScope lookupTracker = components.lookupTracker;
                AnnotationRegistry annotations = components.annotationRegistry;
                ClassData classData = components.classData;
                TypeMapper typeMapper = components.typeMapper;
                TypeEnhancer typeEnhancer = components.typeEnhancer;
                TypeChecker kotlinTypeChecker = components.typeChecker;
                TypePreparator kotlinTypePreparator = components.typePreparator;
                ModuleResolver javaModuleResolver = components.moduleResolver;
                AttributeTranslators typeAttributeTranslators = components.attributeTranslators;
                // The copy reuses every component instance from the original; only the
                // JavaComponents and LazyResolverContext wrappers are new.
                JavaComponents componentsCopy = new JavaComponents(moduleDescriptor, moduleDataProvider, notFoundClasses, partProvider, errorReporter, kotlinClassFinder, javaClassFinder, javaSourceElementFactory, moduleClassResolver, localClassifierTypeSettings, reporter, lookupTracker, annotations, classData, typeMapper, typeEnhancer, kotlinTypeChecker, kotlinTypePreparator, javaModuleResolver, typeAttributeTranslators, packagePartProvider, packageFragmentProvider);
                TypeParameterResolver typeParameterResolver = (TypeParameterResolver) resolverContext.typeParameterResolver;
                Lazy qualifiers = (Lazy) resolverContext.qualifiers;
                // The type parameter resolver and the lazy qualifiers are shared with the original
                // context, not rebuilt.
                LazyResolverContext copiedContext = new LazyResolverContext(componentsCopy, typeParameterResolver, qualifiers);
                ClassDescriptor classDescriptor2 = this$07.getContainingDeclaration();
                Checks.checkExpression(classDescriptor2, "containingDeclaration");
                JavaClass javaClass = this$07.javaClass;
                return new JavaClassDescriptor(copiedContext, classDescriptor2, javaClass, dataClass);
            }
            case 12:
                return resolveBuiltInType();
            case 13:
            // Both kinds enhance the context's lazily computed type with extra annotations. Kind
            // 13 takes the annotations from an Annotated argument, while kind 14 expects the
            // argument to already be an AnnotationSet.
            case 14: {
                int kind = this.kind;
                Object receiver = this.receiver;
                Object annotations = this.argument;
                switch (kind) {
                    case 13: {
                        LazyResolverContext context = (LazyResolverContext) receiver;
                        AnnotationSet additionalAnnotations = ((Annotated) annotations).annotations();
                        Checks.checkNotNullParameter(context, "<this>");
                        Checks.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                        // getValue() forces the lazy type to be computed if it has not been yet;
                        // the enhancer then receives that type together with the added
                        // annotations.
                        return ((JavaComponents) context.components).typeEnhancer.enhance((KotlinType) ((Lazy) context.lazyType).getValue(), additionalAnnotations);
                    }
                    default: {
                        LazyResolverContext context = (LazyResolverContext) receiver;
                        AnnotationSet additionalAnnotations = (AnnotationSet) annotations;
                        Checks.checkNotNullParameter(context, "<this>");
                        Checks.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                        return ((JavaComponents) context.components).typeEnhancer.enhance((KotlinType) ((Lazy) context.lazyType).getValue(), additionalAnnotations);
                    }
                }
            }
            case 15: {
                // Creates a package member scope for the given Java package, using the loader's
                // resolver context.
                Object delegates = JavaPackageScope.DELEGATES;
                LazyResolverContext context = ((PackageLoader) receiver2).context;
                JavaPackage javaPackage = (JavaPackage) obj;
                return new JavaPackageScope(context, javaPackage);
            }
            case 16: {
                // Requires the package fragment's fqName to be non-null, then returns null for
                // every package, without using any value from the module data provider.
                ModuleDataProvider moduleDataProvider = ((JavaComponents) ((LazyResolverContext) receiver2).components).moduleDataProvider;
                QualifiedName fqName = ((JavaPackageFragment) obj).packageInfo.fqName;
                moduleDataProvider.getClass();
                Checks.checkNotNullParameter(fqName, "packageFqName");
                return null;
            }
            case 17:
                return buildTypeList();
            case 18:
                return buildTypeList();
            case 19:
                return buildTypeList();
            case 20:
                // The holder's supplier is invoked first to produce the element, and the refiner
                // then refines that element.
                return ((TypeRefiner) receiver2).refine((TypeElement) ((TypeHolder) obj).supplier.invoke());
            default:
                // Any other kind, for example 21, goes to buildTypeList and lands in its default
                // branch, which expects a RefinedConstructor receiver and a TypeRefiner argument.
                return buildTypeList();
        }
    }

    /**
     * Builds the list of types or annotations for kinds 5, 17, 18, 19 and the default. The shared
     * empty list is returned when a type has no arguments or a constructor's supertypes are null.
     */
    public final List buildTypeList() {
        List result = EmptyList.INSTANCE;
        switch (this.kind) {
            case 5: {
                // Turns each type argument of the wrapped type into a projection, keeping the
                // original order and index.
                TypeWrapper typeWrapper = (TypeWrapper) this.receiver;
                List list = typeWrapper.type.getArguments();
                if (!list.isEmpty()) {
                    // One lazy value for all argument types is created per call and shared by
                    // every LazyTypeArg built below, so each argument can read it by index.
                    Lazy lazyArguments = com.bumptech.glide.d_2.q(LazyMode.PUBLICATION, new TypeFactory(typeWrapper, 0));
                    ActionCallback actionCallback = (ActionCallback) this.argument;
                    ArrayList arrayList = new ArrayList(CollectionSizes.defaultCapacity(list));
                    int i = 0;
                    for (Object item : list) {
                        int i2 = i + 1;
                        // i only becomes negative if the int counter wraps around past the
                        // maximum, and in that case an index overflow is reported.
                        if (i < 0) {
                            SelectableItem.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument typeArgument = (TypeArgument) item;
                        TypeValue projection;
                        // Star projections map straight to the shared STAR value, and no wrapper
                        // is built for them.
                        if (typeArgument.isStarProjection()) {
                            projection = TypeValue.STAR;
                        } else {
                            Object delegates = TypeWrapper.DELEGATES;
                            TypeModel type = typeArgument.getType();
                            Checks.checkExpression(type, "typeProjection.type");
                            // A lazy argument type is attached only when a callback was passed as
                            // the argument; otherwise the inner wrapper gets null.
                            LazyTypeArg argumentType = actionCallback == null ? null : new LazyTypeArg(typeWrapper, i, lazyArguments);
                            TypeWrapper wrapped = new TypeWrapper(type, argumentType);
                            // Projection kind ordinals map as follows: 0 to INVARIANT, 1 to IN, 2
                            // to OUT, and any other value throws. For example, for a type like
                            // Map<in K, *> the result is [IN wrapping K, STAR].
                            int ordinal = typeArgument.getProjectionKind().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new UnexpectedEnumException(0, 0);
                                    }
                                    Object star = TypeValue.STAR;
                                    projection = new TypeValue(Variance.OUT, wrapped);
                                } else {
                                    Object star = TypeValue.STAR;
                                    projection = new TypeValue(Variance.IN, wrapped);
                                }
                            } else {
                                Object star = TypeValue.STAR;
                                projection = new TypeValue(Variance.INVARIANT, wrapped);
                            }
                        }
                        arrayList.add(projection);
                        i = i2;
                    }
                    result = arrayList;
                }
                return result;
            }
            case 17: {
                // Loads the annotations of a serialized type through the scope's annotation
                // loader, resolving names with the scope's name resolver.
                DeserializationScope scope = ((TypeContext) this.receiver).scope;
                return scope.components.annotationLoader.loadTypeAnnotations((TypeProto) this.argument, scope.nameResolver);
            }
            case 18: {
                // Loads a class's annotations for its proto container and copies them into a list.
                DeserializedClass deserializedClass = (DeserializedClass) this.receiver;
                AnnotationLoader annotationLoader = deserializedClass.context.components.annotationLoader;
                ClassProto it = (ClassProto) this.argument;
                return CollectionUtils.toList(annotationLoader.loadClassAnnotations(deserializedClass.protoContainer, it));
            }
            case 19: {
                ((AbstractTypeConstructor) this.receiver).getClass();
                Iterable supertypes = ((TypeConstructor) this.argument).supertypes();
                Handle handle = RefinerHandles.DEFAULT;
                Checks.checkNotNullParameter(handle, "<this>");
                Checks.checkNotNullParameter(supertypes, "types");
                int capacity = CollectionSizes.defaultCapacity(supertypes);
                ArrayList refined = new ArrayList(capacity);
                for (Object obj : supertypes) {
                    TypeModel type = (TypeModel) obj;
                    throw null;
                }
                return refined;
            }
            default: {
                // Forces the constructor's lazily computed supertypes. A null value leaves the
                // result as the empty list, so an empty list is returned.
                List supertypes = (List) ((RefinedConstructor) this.receiver).supertypes.getValue();
                if (supertypes != null) {
                    result = supertypes;
                }
                TypeRefiner refiner = (TypeRefiner) this.argument;
                // Each supertype is refined by the given refiner, keeping the order: for example,
                // [A, B] becomes [A refined, B refined].
                ArrayList refined = new ArrayList(CollectionSizes.defaultCapacity(result));
                Iterator types = result.iterator();
                while (types.hasNext()) {
                    refined.add(((UnwrappedType) types.next()).refine(refiner));
                }
                return refined;
            }
        }
    }

    /**
     * Kinds 1 and 2 copy styled attributes from a TypedArray into a fast-scroll thumb or a
     * scroller view. Any other kind starts the download service for an update.
     */
    public final void runAction() {
        switch (this.kind) {
            case 1: {
                // The indices refer to positions in the styleable array the TypedArray was
                // obtained with: 4 is the thumb color, 3 the icon size, 2 the icon color, 0 the
                // text appearance and 1 the text color.
                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) this.argument;
                TypedArray typedArray = (TypedArray) this.receiver;
                fastScrollerThumbView.setThumbColor(CoroutineHelper.readColors(typedArray, 4));
                // requireAttribute is called on each index just before that index is read
                // directly. The color read through readColors for index 4 has no such call.
                CoroutineHelper.requireAttribute(typedArray, 3);
                fastScrollerThumbView.setIconSize(typedArray.getDimensionPixelSize(3, 0));
                CoroutineHelper.requireAttribute(typedArray, 2);
                fastScrollerThumbView.setIconColor(typedArray.getColor(2, 0));
                CoroutineHelper.requireAttribute(typedArray, 0);
                fastScrollerThumbView.setTextAppearanceRes(typedArray.getResourceId(0, 0));
                CoroutineHelper.requireAttribute(typedArray, 1);
                fastScrollerThumbView.setTextColor(typedArray.getColor(1, 0));
                return;
            }
            case 2: {
                // For the scroller view the index mapping differs: 3 is the icon size, 2 the icon
                // color, 0 the text appearance, 1 the text color and 4 the text padding.
                FastScrollerView fastScrollerView = (FastScrollerView) this.argument;
                TypedArray typedArray = (TypedArray) this.receiver;
                CoroutineHelper.requireAttribute(typedArray, 3);
                fastScrollerView.setIconSize(typedArray.getDimensionPixelSize(3, 0));
                // Icon and text colors are read through readColors, so requireAttribute is called
                // only for indices 3, 0 and 4.
                fastScrollerView.setIconColor(CoroutineHelper.readColors(typedArray, 2));
                CoroutineHelper.requireAttribute(typedArray, 0);
                fastScrollerView.setTextAppearanceRes(typedArray.getResourceId(0, 0));
                fastScrollerView.setTextColor(CoroutineHelper.readColors(typedArray, 1));
                CoroutineHelper.requireAttribute(typedArray, 4);
                fastScrollerView.setTextPadding(typedArray.getDimension(4, 0.0f));
                return;
            }
            default: {
                // The activity is the Context for an explicit intent to DownloadService. The
                // update's URL and hash are passed as the "url" and "hash" extras, which the
                // service reads under those keys.
                BaseActivity this$02 = (BaseActivity) this.receiver;
                Intent intent = new Intent(this$02, DownloadService.class);
                AppUpdate appUpdate = (AppUpdate) this.argument;
                intent.putExtra("url", appUpdate.getUrl());
                intent.putExtra("hash", appUpdate.getHash());
                this$02.startService(intent);
                return;
            }
        }
    }

    /**
     * Returns the default type of a class: for kind 9 the BuiltInsHolder class, and otherwise a
     * built-in class looked up by qualified name.
     */
    public final SimpleType resolveBuiltInType() {
        switch (this.kind) {
            case 9: {
                BuiltInsSettings this$0 = (BuiltInsSettings) this.receiver;
                PropertyRef[] delegates = BuiltInsSettings.DELEGATES;
                ClassData module = this$0.settings().module;
                BuiltInsHolder.Companion.getClass();
                // Looks up CLASS_ID across the settings' module, with a ModuleLookup that combines
                // the passed module and that same settings module.
                return SelectableItem.findClassAcrossModule(module, BuiltInsHolder.CLASS_ID, new ModuleLookup((ModuleDesc) this.argument, this$0.settings().module)).defaultType();
            }
            default: {
                // Gets the built-ins of the context's module, finds the class for the argument's
                // fqName, and takes its default type; the result is then checked to be non-null.
                SimpleType type = ((LazyResolverContext) this.receiver).module().builtIns().classByFqName(((FqNameRef) this.argument).fqName).defaultType();
                Checks.checkExpression(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return type;
            }
        }
    }
}
