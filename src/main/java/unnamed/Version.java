/*
 * Holds a dotted version as an int array. Major, minor and patch come from its first three
 * entries, with -1 for any that are absent, and the remaining entries are kept as extra. Equality
 * and hashing use those four derived parts and also require the same runtime class. isAtLeast
 * orders versions by major, then minor, then patch and ignores extra, while isCompatibleWith
 * applies its own major and minor rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class Version {
    public final int[] numbers;
    public final List<Integer> extra;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int... numbers) {
        Intrinsics.checkParameterIsNotNull(numbers, "numbers");
        this.numbers = numbers;
        Integer n = ArraysKt.getOrNull(numbers, 0);
        this.major = n != null ? n.intValue() : -1;
        Integer n2 = ArraysKt.getOrNull(numbers, 1);
        this.minor = n2 != null ? n2.intValue() : -1;
        Integer n3 = ArraysKt.getOrNull(numbers, 2);
        this.patch = n3 != null ? n3.intValue() : -1;
        // Entries past the third are copied into a list; e.g. 1.2.3.4.5 gives extra [4, 5], and
        // three or fewer entries give an empty list.
        this.extra = numbers.length > 3 ? CollectionsKt.toList(ArraysKt.asList(numbers).subList(3, numbers.length)) : CollectionsKt.emptyList();
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    @Override
    public boolean equals(Object other) {
        if (other != null && Intrinsics.areEqual(getClass(), other.getClass())) {
            Version version = (Version) other;
            return this.major == version.major && this.minor == version.minor && this.patch == version.patch && Intrinsics.areEqual(this.extra, version.extra);
        }
        return false;
    }

    public final int[] getNumbers() {
        return this.numbers;
    }

    @Override
    public int hashCode() {
        int i = this.major;
        // Each step computes acc*32 + next; e.g. 1.2.3 gives 1*32+2=34, then 34*32+3=1091, then
        // 1091*32 plus 1 for the empty extra list, which is 34913.
        int i2 = i + (i * 31) + this.minor;
        int i3 = i2 + (i2 * 31) + this.patch;
        return i3 + (i3 * 31) + this.extra.hashCode();
    }

    @Override
    public String toString() {
        int[] numbers = getNumbers();
        ArrayList arrayList = new ArrayList();
        for (int i : numbers) {
            // Output stops at the first -1; e.g. [1, -1, 3] prints 1, and an empty array or one
            // starting with -1 prints unknown.
            if (!(i != -1)) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionsKt.joinToString(arrayList, ".", "", "", -1, "...", null);
    }

    public final boolean isAtLeast(int major, int minor, int patch) {
        int i = this.major;
        if (i > major) {
            return true;
        }
        if (i < major) {
            return false;
        }
        int i2 = this.minor;
        if (i2 > minor) {
            return true;
        }
        if (i2 < minor) {
            return false;
        }
        // Reached only when major and minor are equal; e.g. 1.2.3 is at least 1.2.3 but not at
        // least 1.2.4.
        return this.patch >= patch;
    }

    public final boolean isAtLeastVersion(Version version) {
        Intrinsics.checkParameterIsNotNull(version, "version");
        return isAtLeast(version.major, version.minor, version.patch);
    }

    public final boolean isCompatibleWith(Version ourVersion) {
        Intrinsics.checkParameterIsNotNull(ourVersion, "ourVersion");
        int i = this.major;
        // For a major of 0 the minors must match exactly. Otherwise the majors must match and this
        // minor may be lower; e.g. 1.2 is compatible with 1.5 but not with 1.1 or 2.0.
        if (i == 0) {
            return ourVersion.major == 0 && this.minor == ourVersion.minor;
        }
        return i == ourVersion.major && this.minor <= ourVersion.minor;
    }
}
