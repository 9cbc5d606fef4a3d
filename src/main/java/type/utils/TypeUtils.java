/*
 * Groups unrelated static helpers. They cover UTF-8 validation, tinting and clickability of
 * text-field icons, and Kotlin type-model work such as parameter substitution, nullability and
 * recursive searches over type arguments and upper bounds. Other helpers build a mediator from a
 * source, read values from JSON properties, check the device and storage, write preferences, and
 * look up coroutine context keys. Only the type-model helpers depend on each other:
 * hasUpperBoundMatching and its default-argument variant use dependsOnTypeConstructor, and
 * collectReachableTypeParams recurses through arguments and bounds. The two abstract font
 * callbacks are left for subclasses to implement.
 */
package type.utils;

import app.tracking.ResultKt;

import helpers.BindingAdapters;
import helpers.Checks;
import helpers.CoroutineHelper;
import helpers.ViewUtils;

import base.TypeMismatchException;
import base.Unit;

import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.IndexedIterable;
import collections.IndexedValue;

import view.ViewCompat;
import view.ViewCompatHelper;
import view.ViewStateHelper;

import properties.ArrayProperty;
import properties.BaseTypeProperty;
import properties.JsonProperty;
import properties.NumberProperty;
import properties.ObjectProperty;
import properties.ScalarProperty;

import encoding.Base64Helper;

import types.FlexibleType;
import types.KotlinType;
import types.KotlinTypeFactory;
import types.NullabilityUtils;
import types.SimpleType;
import types.TypeConstructor;
import types.TypeProjection;
import types.TypeProjectionImpl;
import types.UnwrappedType;
import types.Variance;

import builtins.BuiltIns;

import coroutines.Continuation;
import coroutines.FailureBox;

import descriptors.ClassDescriptor;
import descriptors.ClassSymbol;
import descriptors.DeclarationDescriptor;
import descriptors.Failure;
import descriptors.TypeParameterDescriptor;

import annotations.Annotations;

import dispatch.CoroutineStarter;

import graphics.DrawableHelper;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.ContextUnion;
import coroutinecontext.EmptyContext;

import functions.Function2;

import crypto.Encryptor;

import dialog.AlertDialogBuilder;

import values.ValueCollection;

import listener.ShowListener;
import app.tasks.AlertDialog;

import storage.HttpResponse;

import structures.LinkedEntry;
import structures.LinkedMap;

import viewmodel.OrderLabelMapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.D_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TypeUtils {
    public abstract void onFontLoadFailed(int i);

    public abstract void onFontLoaded(Typeface typeface, boolean z);

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the pending state of a truncated trailing sequence.
    public static int malformedUtf8Index(int start, int limit, byte[] bytes) {
        // Fast path: signed bytes at or above zero are ASCII, so a run of them needs no further
        // checks.
        int index = start;
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // The whole range was ASCII.
        if (index >= limit) {
            return 0;
        }
        // Each iteration consumes one complete sequence, and index always lands on the next lead
        // byte.
        while (index < limit) {
            int next = index + 1;
            byte b = bytes[index];
            if (b >= 0) {
                index = next;
            } else if (b < -32) {
                if (next >= limit) {
                    // A lead with nothing after it returns its own byte value as the pending
                    // state.
                    return b;
                }
                // Values below -62 (0x80 to 0xC1) are continuation bytes or overlong two-byte
                // leads, so they are rejected.
                if (b < -62) {
                    return -1;
                }
                index = next + 1;
                // Continuation bytes are 0x80 to 0xBF, which is signed -128 to -65, so any larger
                // value breaks the sequence.
                if (bytes[next] > -65) {
                    return -1;
                }
            } else if (b < -16) {
                // A three-byte lead (0xE0 to 0xEF) with fewer than two bytes after it is a
                // truncated tail.
                if (next >= limit - 1) {
                    return findMalformedUtf8Tail(next, limit, bytes);
                }
                int i6 = next + 1;
                byte b2 = bytes[next];
                // After 0xE0 (-32) the second byte must be at least 0xA0 to avoid an overlong
                // form, and after 0xED (-19) it must be below 0xA0 to exclude surrogate code
                // points.
                if (b2 > -65 || (b == -32 && b2 < -96) || (b == -19 && b2 >= -96)) {
                    return -1;
                }
                index = i6 + 1;
                if (bytes[i6] > -65) {
                    return -1;
                }
            } else if (next < limit - 2) {
                int i7 = next + 1;
                byte b3 = bytes[next];
                // This rejects overlong and out-of-range four-byte forms. Example: lead 0xF0 (-16)
                // shifted left by 28 gives 0, and second byte 0x8F gives -113+112=-1, so -1>>30 is
                // -1 and the input is rejected. With lead 0xF4 (-12) and second byte 0x90, the sum
                // is 0x40000000, and >>30 gives 1, which is also rejected.
                if (b3 > -65 || (b << 28) + (b3 + 112) >> 30 != 0) {
                    return -1;
                }
                int i8 = i7 + 1;
                index = i8 + 1;
                if (bytes[i7] > -65 || bytes[i8] > -65) {
                    return -1;
                }
            } else {
                return findMalformedUtf8Tail(next, limit, bytes);
            }
        }
        return 0;
    }

    /**
     * Returns -1 unless the lead is at most 0xF4 and the next byte is a continuation. Otherwise it
     * packs both into one int state: lead -32 (0xE0) and next -96 (0xA0) give 0xFFFFFFE0 ^
     * 0xFFFFA000 = 0x5FE0.
     */
    public static int packTwoBytes(int lead, int next) {
        if (lead > -12 || next > -65) {
            return -1;
        }
        return lead ^ (next << 8);
    }

    public static int findMalformedUtf8Tail(int index, int limit, byte[] bytes) {
        // The lead byte sits just before index, and remaining counts the bytes after it that are
        // still inside the limit.
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            // With no bytes after the lead, the lead alone is the state, unless it is above 0xF4.
            return b > -12 ? -1 : (int) b;
        }
        if (remaining == 1) {
            return packTwoBytes(b, bytes[index]);
        }
        if (remaining == 2) {
            byte second = bytes[index];
            byte third = bytes[index + 1];
            // Two bytes after the lead are packed with the lead into the low 24 bits, and only
            // when both are continuation bytes.
            return b <= -12 && second <= -65 && third <= -65 ? (second << 8) ^ b ^ (third << 16) : -1;
        }
        // Both callers come here with at most two bytes after the lead, so any other count means a
        // broken precondition.
        throw new AssertionError();
    }

    public static final Object unwrapValue(Object obj) {
        // A FailureBox becomes a failure result built from its exception; any other object passes
        // through unchanged.
        return obj instanceof FailureBox ? ResultKt.createFailure(((FailureBox) obj).exception) : obj;
    }

    /**
     * Works only for a stateful color list and an existing drawable; in any other case the button
     * is left untouched.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            // Appends the button's state after the layout's state, so one lookup resolves a color
            // from both views' states.
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
            System.arraycopy(buttonState, 0, copyOf, length, buttonState.length);
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            // Mutating first keeps the tint from spreading to other drawables that share the same
            // constant state.
            Drawable mutate = drawable.mutate();
            DrawableHelper.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    public static final KotlinType mergeAnnotations(KotlinType kotlinType, Annotations annotations) {
        // Avoids building a new type when neither side has annotations, so the original instance
        // comes back.
        if (kotlinType.getAnnotations().isEmpty() && annotations.isEmpty()) {
            return kotlinType;
        }
        return kotlinType.unwrap().replaceAnnotations(BindingAdapters.combineAnnotations(kotlinType.getAnnotationsOrEmpty(), annotations));
    }

    /**
     * Rebuilds a simple type, or each bound of a flexible type, with its arguments replaced by
     * projections of the constructor's own type parameters, then records the original unwrapped
     * type as the origin. A type whose constructor has no parameters or no declaration descriptor
     * keeps its arguments.
     */
    public static final UnwrappedType substituteParameters(KotlinType kotlinType) {
        SimpleType simpleType;
        UnwrappedType simpleType2;
        UnwrappedType unwrap = kotlinType.unwrap();
        if (unwrap instanceof FlexibleType) {
            FlexibleType flexibleType = (FlexibleType) unwrap;
            SimpleType simpleType3 = flexibleType.lowerBound;
            if (!simpleType3.getConstructor().getParameters().isEmpty() && simpleType3.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters = simpleType3.getConstructor().getParameters();
                Checks.checkNotNullExpressionValue(parameters, "constructor.parameters");
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(parameters));
                for (TypeParameterDescriptor typeParameterDescriptor : parameters) {
                    arrayList.add(new TypeProjectionImpl(typeParameterDescriptor));
                }
                simpleType3 = Checks.copy(simpleType3, arrayList, null, 2);
            }
            SimpleType simpleType4 = flexibleType.upperBound;
            if (!simpleType4.getConstructor().getParameters().isEmpty() && simpleType4.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters2 = simpleType4.getConstructor().getParameters();
                Checks.checkNotNullExpressionValue(parameters2, "constructor.parameters");
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(parameters2));
                for (TypeParameterDescriptor typeParameterDescriptor2 : parameters2) {
                    arrayList2.add(new TypeProjectionImpl(typeParameterDescriptor2));
                }
                simpleType4 = Checks.copy(simpleType4, arrayList2, null, 2);
            }
            simpleType2 = KotlinTypeFactory.createFlexibleType(simpleType3, simpleType4);
        } else if (unwrap instanceof SimpleType) {
            SimpleType simpleType5 = (SimpleType) unwrap;
            if (!simpleType5.getConstructor().getParameters().isEmpty() && simpleType5.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters3 = simpleType5.getConstructor().getParameters();
                Checks.checkNotNullExpressionValue(parameters3, "constructor.parameters");
                ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(parameters3));
                for (TypeParameterDescriptor typeParameterDescriptor3 : parameters3) {
                    arrayList3.add(new TypeProjectionImpl(typeParameterDescriptor3));
                }
                simpleType = Checks.copy(simpleType5, arrayList3, null, 2);
            } else {
                simpleType = simpleType5;
            }
            simpleType2 = simpleType;
        } else {
            // Only flexible and simple unwrapped types are handled; any other kind throws.
            throw new TypeMismatchException(0, 0);
        }
        return ViewUtils.wrapWithOrigin(simpleType2, unwrap);
    }

    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap weakHashMap = ViewCompat.tags;
        boolean isActivatable = ViewStateHelper.isActivatable(checkableImageButton);
        boolean longClickable = true;
        boolean hasLongClickListener = onLongClickListener != null;
        // The button stays focusable when it can be activated or has a long-click listener, so
        // either capability remains reachable.
        boolean focusable = isActivatable || hasLongClickListener;
        if (!hasLongClickListener) {
            longClickable = false;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(isActivatable);
        checkableImageButton.setPressable(isActivatable);
        checkableImageButton.setLongClickable(longClickable);
        // Importance is 1 when the button is focusable and 2 when it is not.
        ViewCompatHelper.setImportance(checkableImageButton, !focusable ? 2 : 1);
    }

    public static void applyTintColor(Drawable drawable, int i) {
        DrawableHelper.setTint(drawable, i);
    }

    public static void applyTintList(Drawable drawable, ColorStateList colorStateList) {
        DrawableHelper.setTintList(drawable, colorStateList);
    }

    public static void applyTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableHelper.setTintMode(drawable, mode);
    }

    public static final void showDialog(Context context, Function2 function2) {
        Checks.checkNotNullParameter(context, "context");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        // Title and layout come from fixed resource ids, and both buttons get no click listener of
        // their own.
        alertDialogBuilder.setTitle(2131886312);
        alertDialogBuilder.setViewResource(2131492945);
        alertDialogBuilder.setNegativeButton(null);
        alertDialogBuilder.setPositiveButton(null);
        AlertDialog create = alertDialogBuilder.create();
        // The show listener receives the dialog, the context and the callback, so any further
        // setup happens once the dialog is on screen.
        create.setOnShowListener(new ShowListener(create, context, function2));
        create.show();
    }

    /**
     * Starts block as a cancellable coroutine that finishes into completion and is first resumed
     * with Unit. If starting throws, completion is resumed with a failure and the exception is
     * rethrown, so both the caller and the continuation see it.
     */
    public static void runAndHandleError(Function2 block, Continuation continuation, Continuation completion) {
        try {
            CoroutineStarter.resumeCancellableWith(com.bumptech.glide.c_2.t(com.bumptech.glide.c_2.i(continuation, completion, block)), Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    public static final int getCollectionSize(ValueCollection valueCollection) {
        Checks.checkNotNullParameter(valueCollection, "<this>");
        return valueCollection.getValues().size();
    }

    /**
     * Builds a new mediator backed by a fresh LinkedMap of sources and seeds its value with the
     * mapper applied to source.d(), unless source.e equals D_2.j. The source is then registered
     * with an observer that applies orderLabelMapper.
     */
    public static final F_2 createMediatorSource(androidx.lifecycle.G_2 source, OrderLabelMapper orderLabelMapper) {
        F_2 mediator = new F_2();
        LinkedMap sources = new LinkedMap();
        mediator.k = sources;
        if (source.e != D_2.j) {
            mediator.j(orderLabelMapper.invoke(source.d()));
        }
        b0_2 function = new b0_2(mediator, 0, orderLabelMapper);
        c0_2 observer = new c0_2(function, 0);
        E_2 sourceEntry = new E_2(source, observer);
        // Registers the source unless it is already present.
        LinkedEntry existing = sources.get(source);
        Object obj;
        if (existing != null) {
            obj = existing.value;
        } else {
            // The insertion below appends at the tail of the doubly linked entries, and the first
            // entry also becomes the start.
            LinkedEntry added = new LinkedEntry(source, sourceEntry);
            sources.size++;
            LinkedEntry end = sources.end;
            if (end == null) {
                sources.start = added;
            } else {
                end.next = added;
                added.previous = end;
            }
            sources.end = added;
            obj = null;
        }
        E_2 previousSource = (E_2) obj;
        // A source may be registered only once per observer; re-adding it with a different
        // observer throws.
        if (previousSource != null && previousSource.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else if (previousSource == null && mediator.c > 0) {
            source.f(sourceEntry);
        }
        return mediator;
    }

    public static final boolean isCauseNull(Failure failure) {
        Checks.checkNotNullParameter(failure, "<this>");
        return failure.getCause() == null;
    }

    public static final TypeProjectionImpl wrapAsProjection(KotlinType kotlinType) {
        Checks.checkNotNullParameter(kotlinType, "<this>");
        return new TypeProjectionImpl(kotlinType);
    }

    public static final String emptyRangeMessage(Number number, Number number2) {
        // Example: bounds 5 and 3 give "Random range is empty: [5, 3).".
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    public static final UnwrappedType makeNullable(KotlinType kotlinType) {
        Checks.checkNotNullParameter(kotlinType, "<this>");
        return NullabilityUtils.withNullability(kotlinType, true);
    }

    /**
     * Searches a type tree depth-first and returns true as soon as the type's own constructor, or
     * any argument type at any depth, equals typeConstructor. Arguments whose declared parameter
     * is in set are skipped, so a null set skips none.
     */
    public static final boolean dependsOnTypeConstructor(KotlinType kotlinType, TypeConstructor typeConstructor, Set set) {
        if (Checks.areEqual(kotlinType.getConstructor(), typeConstructor)) {
            return true;
        }
        DeclarationDescriptor declarationDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
        ClassDescriptor classDescriptor;
        // Only class descriptors provide declared parameters; for other descriptors the list stays
        // null and no argument is skipped by parameter.
        if (declarationDescriptor instanceof ClassDescriptor) {
            classDescriptor = (ClassDescriptor) declarationDescriptor;
        } else {
            classDescriptor = null;
        }
        List list;
        if (classDescriptor != null) {
            list = classDescriptor.getDeclaredTypeParameters();
        } else {
            list = null;
        }
        IndexedIterable withIndex = CollectionsKt.withIndex(kotlinType.getArguments());
        // An empty argument collection goes straight to false without iterating.
        if (!((Object) withIndex instanceof Collection) || !((Collection) (Object) withIndex).isEmpty()) {
            for (IndexedValue indexedValue : (Iterable<IndexedValue>) withIndex) {
                int i = indexedValue.index;
                TypeProjection typeProjection = (TypeProjection) indexedValue.value;
                // getOrNull tolerates more arguments than declared parameters; such extra
                // arguments have no parameter and are never skipped.
                TypeParameterDescriptor typeParameterDescriptor = list != null ? (TypeParameterDescriptor) CollectionsKt.getOrNull(i, list) : null;
                // Star projections carry no concrete type to search, so they are skipped.
                if ((typeParameterDescriptor != null && set != null && set.contains(typeParameterDescriptor)) || typeProjection.isStarProjection()) {
                    continue;
                }
                KotlinType type = typeProjection.getType();
                Checks.checkNotNullExpressionValue(type, "argument.type");
                if (dependsOnTypeConstructor(type, typeConstructor, set)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ImageView.ScaleType toScaleType(int i) {
        // Maps indices 0 to 6 to scale types; 4 and any unknown index both give CENTER, so 7 or -1
        // also return CENTER.
        switch (i) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * Checks run in a fixed order: a null key fails first. A baseType key that is not a
     * BaseTypeProperty fails, any key starting with "baseType." fails, and any key equal to
     * baseData is rejected whatever its type. Only after these checks is the value read by
     * subtype, and a null value throws.
     */
    public static Object getPropertyValue(JsonProperty jsonProperty) throws JSONException {
        Object obj;
        String str = jsonProperty.key;
        if (str != null) {
            if (!str.equals("baseType") || (jsonProperty instanceof BaseTypeProperty)) {
                if (!str.startsWith("baseType.")) {
                    if (!str.equals("baseData")) {
                        if (jsonProperty instanceof BaseTypeProperty) {
                            obj = ((BaseTypeProperty) jsonProperty).value;
                        } else if (jsonProperty instanceof ObjectProperty) {
                            obj = ((ObjectProperty) jsonProperty).value;
                        } else if (jsonProperty instanceof NumberProperty) {
                            obj = ((NumberProperty) jsonProperty).value;
                        } else if (jsonProperty instanceof ArrayProperty) {
                            // Array values are returned Base64-encoded, not as the raw array.
                            obj = Base64Helper.encode(((ArrayProperty) jsonProperty).value);
                        } else if (jsonProperty instanceof ScalarProperty) {
                            obj = ((ScalarProperty) jsonProperty).value;
                        } else {
                            throw new IllegalArgumentException("Unsupported property type: ".concat(jsonProperty.getType()));
                        }
                        if (obj != null) {
                            return obj;
                        }
                        throw new IllegalArgumentException(cn.jiguang.a.b_2.m("Value of property with key '", str, "' cannot be null."));
                    }
                    throw new IllegalArgumentException("baseData must be an object.");
                }
                throw new IllegalArgumentException("baseType must be a string.");
            }
            throw new IllegalArgumentException("baseType must be a string.");
        }
        throw new IllegalArgumentException("Property key cannot be null.");
    }

    public static boolean hasUpperBoundMatchDefault(TypeParameterDescriptor typeParameterDescriptor, TypeConstructor typeConstructor, int i) {
        // When bit 2 of the mask is set the constructor filter is dropped, so any bound
        // constructor can match; the skip set is always null here.
        return hasUpperBoundMatching(typeParameterDescriptor, (i & 2) != 0 ? null : typeConstructor, null);
    }

    public static final TypeProjectionImpl createProjection(KotlinType kotlinType, Variance variance, TypeParameterDescriptor typeParameterDescriptor) {
        Variance variance2;
        Checks.checkNotNullParameter(kotlinType, "type");
        if (typeParameterDescriptor != null) {
            variance2 = typeParameterDescriptor.getVariance();
        } else {
            variance2 = null;
        }
        // A projection whose variance matches the parameter's declared variance is stored as
        // INVARIANT, so the variance is not written twice. Example: an out parameter projected
        // with out gives INVARIANT. When no parameter is given and variance is null, the
        // projection is also INVARIANT.
        return new TypeProjectionImpl(kotlinType, variance2 == variance ? Variance.INVARIANT : variance);
    }

    /**
     * Returns true when some upper bound refers back to the parameter's own constructor, as in T :
     * Comparable<T>, and either no constructor filter is given or that bound's constructor equals
     * it.
     */
    public static final boolean hasUpperBoundMatching(TypeParameterDescriptor typeParameterDescriptor, TypeConstructor typeConstructor, Set set) {
        Checks.checkNotNullParameter(typeParameterDescriptor, "typeParameter");
        List<KotlinType> upperBounds = typeParameterDescriptor.getUpperBounds();
        Checks.checkNotNullExpressionValue(upperBounds, "typeParameter.upperBounds");
        if (!upperBounds.isEmpty()) {
            Iterator it = upperBounds.iterator();
            while (it.hasNext()) {
                KotlinType kotlinType = (KotlinType) it.next();
                Checks.checkNotNullExpressionValue(kotlinType, "upperBound");
                if (dependsOnTypeConstructor(kotlinType, typeParameterDescriptor.getDefaultType().getConstructor(), set)
                        && (typeConstructor == null || Checks.areEqual(kotlinType.getConstructor(), typeConstructor))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the first upper bound declared by a ClassSymbol whose kind is neither 2 nor 5, and
     * falls back to the first bound when none qualifies.
     */
    public static final KotlinType getPrimaryUpperBound(TypeParameterDescriptor typeParameterDescriptor) {
        Object obj;
        List<KotlinType> upperBounds = typeParameterDescriptor.getUpperBounds();
        Checks.checkNotNullExpressionValue(upperBounds, "upperBounds");
        upperBounds.isEmpty();
        List<KotlinType> upperBounds3 = typeParameterDescriptor.getUpperBounds();
        Checks.checkNotNullExpressionValue(upperBounds3, "upperBounds");
        Iterator it = upperBounds3.iterator();
        while (true) {
            // The iterator ran out, so obj is cleared to signal that no bound qualified.
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            KotlinType kotlinType = (KotlinType) obj;
            DeclarationDescriptor declarationDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
            ClassSymbol classSymbol = null;
            if (declarationDescriptor instanceof ClassSymbol) {
                classSymbol = (ClassSymbol) declarationDescriptor;
            }
            if (classSymbol != null && classSymbol.getKind() != 2 && classSymbol.getKind() != 5) {
                break;
            }
        }
        KotlinType kotlinType2 = (KotlinType) obj;
        if (kotlinType2 != null) {
            return kotlinType2;
        }
        List<KotlinType> upperBounds2 = typeParameterDescriptor.getUpperBounds();
        Checks.checkNotNullExpressionValue(upperBounds2, "upperBounds");
        Object first = CollectionsKt.first(upperBounds2);
        Checks.checkNotNullExpressionValue(first, "upperBounds.first()");
        return (KotlinType) first;
    }

    public static final BuiltIns getBuiltIns(KotlinType kotlinType) {
        Checks.checkNotNullParameter(kotlinType, "<this>");
        BuiltIns builtIns = kotlinType.getConstructor().getBuiltIns();
        Checks.checkNotNullExpressionValue(builtIns, "constructor.builtIns");
        return builtIns;
    }

    /**
     * Synchronized, so concurrent calls do not interleave their preference writes. The value is
     * encrypted before it is stored under "umidtk" in the "xxxwww_v2" preferences, and any
     * failure, including in encryption, is silently dropped.
     */
    public static synchronized void storeUmidtk(Context context, String str) {
        if (!CoroutineHelper.isNullOrEmpty("xxxwww_v2") && !CoroutineHelper.isNullOrEmpty("umidtk") && context != null) {
            try {
                String encrypt = Encryptor.encrypt(Encryptor.getKey(), str);
                HashMap hashMap = new HashMap();
                hashMap.put("umidtk", encrypt);
                writePrefs(context, "xxxwww_v2", hashMap);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Opens the named preferences in private mode (0) and stores every map entry as a string. Each
     * value must be a String or the cast throws. commit writes synchronously on the calling
     * thread.
     */
    public static void writePrefs(Context context, String name, HashMap hashMap) {
        SharedPreferences.Editor edit = context.getSharedPreferences(name, 0).edit();
        if (edit != null) {
            for (String key : (Set<String>) hashMap.keySet()) {
                edit.putString(key, (String) hashMap.get(key));
            }
            edit.commit();
        }
    }

    public static boolean isEmulator(Context context) {
        try {
            // Any of the three build-property markers counts as an emulator at once.
            if (!Build.HARDWARE.contains("goldfish") && !Build.PRODUCT.contains("sdk") && !Build.FINGERPRINT.contains("generic")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    String deviceId = telephonyManager.getDeviceId();
                    if (deviceId != null) {
                        // A device id made only of whitespace and zeros falls through to return
                        // true; the first other character decides the result from whether
                        // android_id is empty.
                        for (int i = 0; i < deviceId.length(); i++) {
                            if (!Character.isWhitespace(deviceId.charAt(i)) && deviceId.charAt(i) != '0') {
                                return CoroutineHelper.isNullOrEmpty(Settings.Secure.getString(context.getContentResolver(), "android_id"));
                            }
                        }
                    }
                    return true;
                }
                // Without a TelephonyManager, an empty or missing android_id alone decides the
                // result.
                return CoroutineHelper.isNullOrEmpty(Settings.Secure.getString(context.getContentResolver(), "android_id"));
            }
            return true;
        } catch (Exception unused) {
            // Any exception, such as a SecurityException from getDeviceId, gives false.
            return false;
        }
    }

    public static void applyIconTintAndMode(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            // A stateless or null list is applied as it is; a stateful list is resolved against
            // the combined states of layout and button into one color.
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableHelper.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
                System.arraycopy(buttonState, 0, copyOf, length, buttonState.length);
                DrawableHelper.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableHelper.setTintMode(drawable, mode);
            }
        }
        // mutate may return a new instance, so the button is updated only when the drawable it
        // holds changed.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static boolean isDeviceRooted() {
        try {
            for (String str : new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"}) {
                // Finding an su file in any of the five directories counts as rooted.
                if (new File(str + "su").exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static HttpResponse getStorageInfo() {
        String externalStorageState = Environment.getExternalStorageState();
        // External storage must be mounted read-write or read-only; otherwise the result is null.
        if (!"mounted".equals(externalStorageState) && !"mounted_ro".equals(externalStorageState)) {
            return null;
        }
        File file = Environment.getExternalStorageDirectory();
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.directory = file;
        StatFs statFs = new StatFs(file.getAbsolutePath());
        // Block values are widened to long before multiplying, because for example 4096-byte
        // blocks times 1,000,000 blocks is 4,096,000,000, which is past int range.
        long blockSize = (long) statFs.getBlockSize();
        long blockCount = (long) statFs.getBlockCount();
        long availableBlocks = (long) statFs.getAvailableBlocks();
        httpResponse.totalBytes = blockSize * blockCount;
        httpResponse.freeBytes = blockSize * availableBlocks;
        return httpResponse;
    }

    /**
     * Prunes nested objects depth-first and returns true when this object ends up empty. Example:
     * {"a":{"b":{}},"c":1} loses b, then a, and leaves {"c":1}, so the result is false.
     */
    public static boolean removeEmptyObjects(JSONObject jSONObject) {
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            JSONObject optJSONObject = jSONObject.optJSONObject(keys.next());
            if (optJSONObject != null && removeEmptyObjects(optJSONObject)) {
                // Removal goes through the iterator, so the loop over keys continues after a child
                // is dropped.
                keys.remove();
            }
        }
        if (jSONObject.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Adds to linkedHashSet every type parameter reachable from kotlinType. For a class type it
     * walks arguments, skipping star projections, parameters in set, descriptors already collected
     * and types whose constructor equals simpleType's. A type parameter is collected unless its
     * constructor equals simpleType's, in which case its upper bounds are walked instead.
     */
    public static final void collectReachableTypeParams(KotlinType kotlinType, SimpleType simpleType, LinkedHashSet linkedHashSet, Set set) {
        DeclarationDescriptor declarationDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
        if (!(declarationDescriptor instanceof TypeParameterDescriptor)) {
            DeclarationDescriptor declarationDescriptor2 = kotlinType.getConstructor().getDeclarationDescriptor();
            ClassDescriptor classDescriptor;
            if (declarationDescriptor2 instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) declarationDescriptor2;
            } else {
                classDescriptor = null;
            }
            List list;
            if (classDescriptor != null) {
                list = classDescriptor.getDeclaredTypeParameters();
            } else {
                list = null;
            }
            Iterable arguments = kotlinType.getArguments();
            int i = 0;
            for (Object obj : arguments) {
                int i2 = i + 1;
                TypeProjection typeProjection = (TypeProjection) obj;
                TypeParameterDescriptor typeParameterDescriptor = list != null ? (TypeParameterDescriptor) CollectionsKt.getOrNull(i, list) : null;
                // Skipping descriptors already in the set and the target constructor stops the
                // recursion from looping on self-referencing types.
                if ((typeParameterDescriptor == null || set == null || !set.contains(typeParameterDescriptor))
                        && !typeProjection.isStarProjection()
                        && !CollectionsKt.contains(linkedHashSet, typeProjection.getType().getConstructor().getDeclarationDescriptor())
                        && !Checks.areEqual(typeProjection.getType().getConstructor(), simpleType.getConstructor())) {
                    KotlinType type = typeProjection.getType();
                    Checks.checkNotNullExpressionValue(type, "argument.type");
                    collectReachableTypeParams(type, simpleType, linkedHashSet, set);
                }
                i = i2;
            }
            return;
        }
        if (!Checks.areEqual(kotlinType.getConstructor(), simpleType.getConstructor())) {
            linkedHashSet.add(declarationDescriptor);
            return;
        }
        for (KotlinType kotlinType3 : (List<KotlinType>) ((TypeParameterDescriptor) declarationDescriptor).getUpperBounds()) {
            Checks.checkNotNullExpressionValue(kotlinType3, "upperBound");
            collectReachableTypeParams(kotlinType3, simpleType, linkedHashSet, set);
        }
    }

    /**
     * Treats the element as a one-element context: removing its own key leaves the empty context,
     * and any other key leaves it unchanged.
     */
    public static ContextUnion minusKey(ContextElement contextElement, ContextKey contextKey) {
        Checks.checkNotNullParameter(contextKey, "key");
        if (Checks.areEqual(contextElement.getKey(), contextKey)) {
            return EmptyContext.INSTANCE;
        }
        return contextElement;
    }

    /**
     * Returns the element only when its key equals the requested key, and null otherwise.
     */
    public static ContextElement getElementIfKeyMatches(ContextElement contextElement, ContextKey contextKey) {
        Checks.checkNotNullParameter(contextKey, "key");
        if (Checks.areEqual(contextElement.getKey(), contextKey)) {
            return contextElement;
        }
        return null;
    }
}
