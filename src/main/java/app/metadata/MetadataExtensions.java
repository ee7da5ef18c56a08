/*
 * Declares protobuf-lite extension fields for the Kotlin metadata messages. Each one binds a field
 * number and wire type to a containing message type, so values stored under that number can be
 * read as typed data. Most are repeated lists of ProtoBuf$Annotation messages. A package gets one
 * int32, and a property gets one singular value message. registerAllExtensions adds all twelve to
 * an ExtensionRegistryLite. A message must be parsed with that registry for getExtension to return
 * decoded data. Without it, these fields stay unknown and reads return the defaults.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class MetadataExtensions {
    /**
     * Singular int32 extension number 151 on ProtoBuf$Package. The arguments are the default value
     * 0, no message default because the type is a scalar, no enum map, and the field number and
     * type.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Package, Integer> packageFragmentExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf$Package.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    WireFormat.FieldType.INT32,
                    Integer.class);

    /**
     * Repeated, unpacked (the false argument) list of annotation messages under field 150 of
     * ProtoBuf$Class. Extension numbers are scoped to the containing type, so reusing 150 on the
     * other message types below does not collide.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Class.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 150 of ProtoBuf$Constructor, declared the same way as for
     * classes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Constructor, List<ProtoBuf$Annotation>> constructorAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Constructor.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 150 of ProtoBuf$Function.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Function, List<ProtoBuf$Annotation>> functionAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Function.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Property annotations use 150. The getter list uses 152, the setter list 153, and the
     * compile-time value 151, so the four property extensions have distinct numbers as one
     * containing type requires.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Property.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 152 of ProtoBuf$Property.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyGetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Property.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 152,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 153 of ProtoBuf$Property.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertySetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Property.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 153,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Singular message extension number 151 on ProtoBuf$Property. The Value default instance
     * serves both as the value returned when the field is absent and as the prototype used to
     * parse it.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, ProtoBuf$Annotation.Argument.Value> compileTimeValue =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf$Property.getDefaultInstance(),
                    ProtoBuf$Annotation.Argument.Value.getDefaultInstance(),
                    ProtoBuf$Annotation.Argument.Value.getDefaultInstance(),
                    null,
                    151,
                    WireFormat.FieldType.MESSAGE,
                    ProtoBuf$Annotation.Argument.Value.class);

    /**
     * Annotation list under field 150 of ProtoBuf$EnumEntry.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$EnumEntry, List<ProtoBuf$Annotation>> enumEntryAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$EnumEntry.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 150 of ProtoBuf$ValueParameter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$ValueParameter, List<ProtoBuf$Annotation>> parameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$ValueParameter.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 150 of ProtoBuf$Type.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$Type.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Annotation list under field 150 of ProtoBuf$TypeParameter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf$TypeParameter.getDefaultInstance(),
                    ProtoBuf$Annotation.getDefaultInstance(),null, 150,
                    WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

    /**
     * Call this before parsing with the registry. Each of the twelve extensions above is added
     * exactly once.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(packageFragmentExtension);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(compileTimeValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
