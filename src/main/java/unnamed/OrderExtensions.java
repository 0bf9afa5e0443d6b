/*
 * Declares protobuf extension fields that attach values to other message types.
 * registerAllExtensions adds each of them to an ExtensionRegistry, so a parser given that registry
 * reads them as extensions. priorityExtension is an Integer extension with default 0.
 * deliveryOptionExtension holds a single Selection.Option message. All the others hold lists of
 * ItemOption messages on various containing types.
 */
package unnamed;

import java.util.List;

public final class OrderExtensions {
    /**
     * Integer extension on PriorityOption, field number 151, default 0.
     */
    public static final AbstractMessage.ExtensionField<PriorityOption, Integer> priorityExtension = AbstractMessage.newScalarExtension(PriorityOption.getDefaultInstance(), 0, null, null, 151, FieldType.Kind.INT32, Integer.class);

    /**
     * Registers all twelve fields declared here; a field left out of this list would not be parsed
     * as an extension by parsers that use the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        // The static fields below are set before this method can run, because class initialisation
        // finishes before any static method call.
        extensionRegistry.add(priorityExtension);
        extensionRegistry.add(lineItemsExtension);
        extensionRegistry.add(discountsExtension);
        extensionRegistry.add(feesExtension);
        extensionRegistry.add(promotionsExtension);
        extensionRegistry.add(couponsExtension);
        extensionRegistry.add(surchargesExtension);
        extensionRegistry.add(deliveryOptionExtension);
        extensionRegistry.add(addonsExtension);
        extensionRegistry.add(tagsExtension);
        extensionRegistry.add(notesExtension);
        extensionRegistry.add(attachmentsExtension);
    }

    /**
     * Number 150 is reused across different containing types, which protobuf allows because
     * extension numbers must be unique only within one extended message.
     */
    public static final AbstractMessage.ExtensionField<LineItemSchema, List<ItemOption>> lineItemsExtension = AbstractMessage.newMessageExtension(LineItemSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<RepeatedFieldMessage, List<ItemOption>> discountsExtension = AbstractMessage.newMessageExtension(RepeatedFieldMessage.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<FeeSchema, List<ItemOption>> feesExtension = AbstractMessage.newMessageExtension(FeeSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<PromotionSchema, List<ItemOption>> promotionsExtension = AbstractMessage.newMessageExtension(PromotionSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    /**
     * PromotionSchema carries four extensions with distinct numbers: promotions at 150, delivery
     * option at 151, coupons at 152 and surcharges at 153.
     */
    public static final AbstractMessage.ExtensionField<PromotionSchema, List<ItemOption>> couponsExtension = AbstractMessage.newMessageExtension(PromotionSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 152, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<PromotionSchema, List<ItemOption>> surchargesExtension = AbstractMessage.newMessageExtension(PromotionSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 153, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<PromotionSchema, ItemOption.Selection.Option> deliveryOptionExtension = AbstractMessage.newScalarExtension(PromotionSchema.getDefaultInstance(), ItemOption.Selection.Option.getDefaultInstance(), ItemOption.Selection.Option.getDefaultInstance(), null, 151, FieldType.Kind.MESSAGE, ItemOption.Selection.Option.class);
    public static final AbstractMessage.ExtensionField<IntValueMessage, List<ItemOption>> addonsExtension = AbstractMessage.newMessageExtension(IntValueMessage.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<TagSchema, List<ItemOption>> tagsExtension = AbstractMessage.newMessageExtension(TagSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<NoteSchema, List<ItemOption>> notesExtension = AbstractMessage.newMessageExtension(NoteSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
    public static final AbstractMessage.ExtensionField<AttachmentSchema, List<ItemOption>> attachmentsExtension = AbstractMessage.newMessageExtension(AttachmentSchema.getDefaultInstance(), ItemOption.getDefaultInstance(), null, 150, FieldType.Kind.MESSAGE, false, ItemOption.class);
}
