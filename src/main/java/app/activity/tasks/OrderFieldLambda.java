package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import app.schema.SchemaScope;
import app.schema.SchemaType;
import app.schema.SchemaTypes;
import app.schema.ValueKind;

import com.melvonex.runuser.entity.run.OrderSubmit;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves many callbacks: $r8$classId picks the body, so the same field string is reused
 * across a mutation setter, a schema definition or a string prefix depending on the id it was
 * built with.
 */
public final class OrderFieldLambda extends Lambda implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String $field;

    /**
     * The id must match a case below; ids outside 0 to 23 fall to the string-concatenation branch
     * of invoke, which needs a String argument.
     */
    public /* synthetic */ OrderFieldLambda(String str, int i) {
        super(1);
        this.$r8$classId = i;
        this.$field = str;
    }

    /**
     * Each case registers fields on the scope in call order, so repeating addField with the same
     * name adds it again rather than replacing it; keep the order when editing.
     */
    public final void defineFunction(SchemaScope schemaScope) {
        switch (this.$r8$classId) {
            case 3:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                // Two types in one array register a single field that accepts either type, unlike
                // two separate addField calls.
                schemaScope.addField(this.$field, new SchemaType[]{SchemaTypes.DEFAULT_TYPE, SchemaTypes.DEFAULT_TYPE});
                return;
            case 4:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addField(this.$field, SchemaTypes.DEFAULT_TYPE);
                return;
            case 5: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addOptionalField(this.$field, schemaType);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addOptionalField(this.$field, schemaType);
                return;
            }
            case 8:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addOptionalField(this.$field, SchemaTypes.DEFAULT_TYPE);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addField(this.$field, new SchemaType[]{SchemaTypes.DEFAULT_TYPE, SchemaTypes.DEFAULT_TYPE});
                // Only cases 9, 16, 22 and the default set a boolean return type; the rest leave
                // whatever the scope holds.
                schemaScope.setReturnType(ValueKind.BOOLEAN);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addOptionalField(this.$field, new SchemaType[]{SchemaTypes.DEFAULT_TYPE, SchemaTypes.DEFAULT_TYPE});
                return;
            case 11:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addOptionalField(this.$field, new SchemaType[]{SchemaTypes.DEFAULT_TYPE, SchemaTypes.DEFAULT_TYPE});
                return;
            case 12:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addField(this.$field, new SchemaType[]{SchemaTypes.DEFAULT_TYPE, SchemaTypes.DEFAULT_TYPE});
                return;
            case 13: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, new SchemaType[]{schemaType, schemaType, schemaType});
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addOptionalField(this.$field, SchemaTypes.ALT_TYPE);
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addOptionalField(this.$field, SchemaTypes.ALT_TYPE);
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.setReturnType(ValueKind.BOOLEAN);
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, new SchemaType[]{schemaType, schemaType, schemaType, schemaType});
                return;
            }
            case 18:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                // Passing two types as varargs here matches the array form used elsewhere.
                schemaScope.addOptionalField(this.$field, SchemaTypes.DEFAULT_TYPE, SchemaTypes.OTHER_TYPE);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addOptionalField(this.$field, SchemaTypes.OTHER_TYPE);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addField(this.$field, SchemaTypes.DEFAULT_TYPE, SchemaTypes.OTHER_TYPE);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addOptionalField(this.$field, SchemaTypes.ALT_TYPE);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                schemaScope.addField(this.$field, SchemaTypes.DEFAULT_TYPE);
                schemaScope.setReturnType(ValueKind.BOOLEAN);
                return;
            // Reached for ids 23 and any other id that invoke routes here; invoke only sends 3 to
            // 23, so this body serves 23.
            default: {
                Intrinsics.checkNotNullParameter(schemaScope, "$this$function");
                SchemaType schemaType = SchemaTypes.DEFAULT_TYPE;
                schemaScope.addField(this.$field, schemaType);
                schemaScope.addField(this.$field, schemaType);
                schemaScope.setReturnType(ValueKind.BOOLEAN);
                return;
            }
        }
    }

    /**
     * Ids 0 and 1 set text fields; any other id routed here (only 2 from invoke) parses the field
     * as a tip amount.
     */
    public final void mutation(MutableLiveData mutableLiveData) {
        int i = this.$r8$classId;
        String str = this.$field;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                // With no current order the mutation is dropped silently; nothing is created.
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setGoodsDescription(str);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setRemarks(str);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                // new BigDecimal throws NumberFormatException for text such as "" or "1,5";
                // "12.50" becomes a tip of 12.50.
                orderSubmit.setTip(new BigDecimal(str));
                return;
            }
        }
    }

    /**
     * Returns Unit for callback ids and the concatenated string for the fallback id.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                mutation((MutableLiveData) obj);
                return unit;
            case 1:
                mutation((MutableLiveData) obj);
                return unit;
            case 2:
                mutation((MutableLiveData) obj);
                return unit;
            case 3:
                defineFunction((SchemaScope) obj);
                return unit;
            case 4:
                defineFunction((SchemaScope) obj);
                return unit;
            case 5:
                defineFunction((SchemaScope) obj);
                return unit;
            case 6:
                defineFunction((SchemaScope) obj);
                return unit;
            case 7:
                defineFunction((SchemaScope) obj);
                return unit;
            case 8:
                defineFunction((SchemaScope) obj);
                return unit;
            case 9:
                defineFunction((SchemaScope) obj);
                return unit;
            case 10:
                defineFunction((SchemaScope) obj);
                return unit;
            case 11:
                defineFunction((SchemaScope) obj);
                return unit;
            case 12:
                defineFunction((SchemaScope) obj);
                return unit;
            case 13:
                defineFunction((SchemaScope) obj);
                return unit;
            case 14:
                defineFunction((SchemaScope) obj);
                return unit;
            case 15:
                defineFunction((SchemaScope) obj);
                return unit;
            case 16:
                defineFunction((SchemaScope) obj);
                return unit;
            case 17:
                defineFunction((SchemaScope) obj);
                return unit;
            case 18:
                defineFunction((SchemaScope) obj);
                return unit;
            case 19:
                defineFunction((SchemaScope) obj);
                return unit;
            case 20:
                defineFunction((SchemaScope) obj);
                return unit;
            case 21:
                defineFunction((SchemaScope) obj);
                return unit;
            case 22:
                defineFunction((SchemaScope) obj);
                return unit;
            case 23:
                defineFunction((SchemaScope) obj);
                return unit;
            default:
                // Fallback: prefixes the field to the given line, so field "> " and line "hi" give
                // "> hi". A non-String argument fails the cast.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                StringBuilder sb = new StringBuilder();
                sb.append(this.$field);
                sb.append(str);
                return sb.toString();
        }
    }
}
