/*
 * Builds Expression trees by recursion, either from plain Java values or from Entity trees.
 * convertObject handles null, strings, numbers, booleans, maps and lists. convertEntity picks a
 * case by the entity's kind and turns list-kind entities into function calls.
 */
package app.core;

import enums.EnumUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter {
    /**
     * Long and Integer are widened to double, so Integer 3 becomes NumberConstant(3.0). Any other
     * type, such as Float, throws IllegalArgumentException.
     */
    public static Expression convertObject(Object value) {
        if (value == null) {
            return Expression.NULL;
        }
        if (value instanceof String) {
            return new StringConstant((String) value);
        }
        if (value instanceof Double) {
            return new NumberConstant((Double) value);
        }
        if (value instanceof Long) {
            return new NumberConstant(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new NumberConstant(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanConstant((Boolean) value);
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            MapExpression mapExpr = new MapExpression();
            // The value is converted before the key is checked, so an entry with a null key is
            // converted but dropped. Non-string keys use toString, so Integer key 5 becomes "5".
            for (Object key : map.keySet()) {
                Expression expr = convertObject(map.get(key));
                if (key != null) {
                    String keyStr = key instanceof String ? (String) key : key.toString();
                    mapExpr.put(keyStr, expr);
                }
            }
            return mapExpr;
        }
        if (value instanceof List) {
            List list = (List) value;
            ListExpression listExpr = new ListExpression();
            for (Object item : list) {
                listExpr.add(convertObject(item));
            }
            return listExpr;
        }
        throw new IllegalArgumentException("Invalid value type");
    }

    /**
     * A null entity gives UNDEFINED here, while convertObject maps null to NULL.
     */
    public static Expression convertEntity(Entity entity) {
        if (entity == null) {
            return Expression.UNDEFINED;
        }
        // KIND maps the enum ordinal to one of the switch cases.
        int kind = EntityTypes.KIND[EnumUtility.ordinal(entity.getKind())];
        switch (kind) {
            case 1:
                // A missing string gives Expression.DEFAULT, while a missing number or boolean
                // gives a constant holding null.
                return entity.hasString() ? new StringConstant(entity.getString()) : Expression.DEFAULT;
            case 2:
                return entity.hasNumber() ? new NumberConstant(entity.getNumber()) : new NumberConstant(null);
            case 3:
                return entity.hasBoolean() ? new BooleanConstant(entity.getBoolean()) : new BooleanConstant(null);
            case 4:
                // Each list item is converted by recursion and becomes an argument of the named
                // function call.
                List args = new ArrayList();
                for (Entity item : entity.getListItems()) {
                    args.add(convertEntity(item));
                }
                return new FunctionCall(entity.getFunctionName(), args);
            case 5:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
            default:
                throw new IllegalStateException("Invalid entity: " + entity);
        }
    }
}
