/*
 * A JPA attribute converter base. Subclasses pass their enum class, because the type parameter
 * alone is erased at runtime, and in return get both directions of the mapping.
 */
package com.minodex.baascore.bankone_apis.enums;

import jakarta.persistence.AttributeConverter;

/**
 * Stores a PersistableEnum by its getValue() and reads it back by the same value.
 */
public abstract class EnumValueTypeConverter<E extends Enum<E> & PersistableEnum<T>, T>
        implements AttributeConverter<E, T> {

    private final Class<E> enumClass;

    protected EnumValueTypeConverter(Class<E> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public T convertToDatabaseColumn(E attribute) {
        return attribute == null ? null : attribute.getValue();
    }

    @Override
    public E convertToEntityAttribute(T dbData) {
        // Null maps to null in both directions, while an unknown column value throws instead of
        // yielding null.
        if (dbData == null) {
            return null;
        }
        // This is a linear scan in declaration order, so if two constants share a value, the first
        // declared wins.
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.getValue().equals(dbData)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("Unknown " + enumClass.getSimpleName() + " value: " + dbData);
    }
}
