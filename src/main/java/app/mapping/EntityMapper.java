/*
 * Converts a list of TextItem models into TextEntity objects, one per item, in the same order. It
 * is reached through TextItem.Companion.
 */
package app.mapping;

import app.config.TextEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EntityMapper {
    /**
     * An empty list yields an empty list. A null element fails when toEntity is called on it.
     */
    public final List<TextEntity> toEntities(List<TextItem> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        List<TextEntity> entities = new ArrayList<>();
        for (TextItem model : models) {
            entities.add(model.toEntity());
        }
        return entities;
    }

    private EntityMapper() {
    }

    /**
     * This constructor is the one used to build the static Companion field.
     */
    public EntityMapper(DefaultConstructorMarker defaultMarker) {
        this();
    }
}
