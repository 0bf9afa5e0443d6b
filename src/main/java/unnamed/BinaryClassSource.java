/*
 * Wraps a KotlinClass as a NamedItem that has no source file: getContainingFile always returns
 * SourceFile.NO_SOURCE_FILE, and getName builds its label from the class header's class id. The
 * constructor keeps only the class and discards its other two arguments.
 */
package unnamed;

public final class BinaryClassSource implements NamedItem {

       public final KotlinClass binaryClass;

         @Override
             public SourceFile getContainingFile() {
                       SourceFile noSourceFile = SourceFile.NO_SOURCE_FILE;
                        return noSourceFile;
               }

            @Override
             public String getName() {
                   // For example, a class id whose asString is a/B yields Class 'a/B'.
                   return "Class '" + this.binaryClass.getClassHeader().getClassId().asString() + "'";
                   }

              public final KotlinClass getBinaryClass() {
                  return this.binaryClass;
                }

          @Override
              public String toString() {
                    return BinaryClassSource.class.getSimpleName() + ": " + this.binaryClass;
                }

         public BinaryClassSource(KotlinClass binaryClass, TypeTable<BinaryVersion> _unused, boolean _unused2) {
                   this.binaryClass = binaryClass;
              }
 }
