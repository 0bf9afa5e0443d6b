package unnamed;

public final class TypeUtilsKt {
   /**
    * Always returns false. The receiver is still null-checked and T0 is still called.
    */
   public static final boolean isDynamic(KotlinType $this$isDynamic) {
      Intrinsics.c($this$isDynamic, "$this$isDynamic");
      $this$isDynamic.T0();
      return false;
   }
}
