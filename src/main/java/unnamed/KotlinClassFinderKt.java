package unnamed;

public final class KotlinClassFinderKt {
    /**
     * Null when the finder returns no result for orderInfo.
     */
    public static final KotlinClass findKotlinClass(KotlinClassFinder kotlinClassFinder, OrderInfo orderInfo) {
        Intrinsics.checkParameterIsNotNull(kotlinClassFinder, "$this$findKotlinClass");
        Intrinsics.checkParameterIsNotNull(orderInfo, "javaClass");
        KotlinClassFinder.FindResult findKotlinClass = kotlinClassFinder.findKotlinClass(orderInfo);
        if (findKotlinClass != null) {
            return findKotlinClass.getKotlinClass();
        }
        return null;
    }

    /**
     * Null when findClassContent finds nothing for classId.
     */
    public static final KotlinClass findKotlinClassById(KotlinClassFinder kotlinClassFinder, ClassId classId) {
        Intrinsics.checkParameterIsNotNull(kotlinClassFinder, "$this$findKotlinClass");
        Intrinsics.checkParameterIsNotNull(classId, "classId");
        KotlinClassFinder.FindResult findClassContent = kotlinClassFinder.findClassContent(classId);
        if (findClassContent != null) {
            return findClassContent.getKotlinClass();
        }
        return null;
    }
}
