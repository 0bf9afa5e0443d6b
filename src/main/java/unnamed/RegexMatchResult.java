/*
 * Adapts a java.util.regex.Matcher to TextMatchResult. Group values are exposed as a lazily built
 * read-only list that reads the matcher on every access. Index 0 is the whole match, and indexes 1
 * to groupCount are the capture groups. The input sequence is passed to Intrinsics.c but not
 * stored.
 */
package unnamed;

import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatchResult implements TextMatchResult {
    public List<String> groupValues;

    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        Intrinsics.c(matcher, "matcher");
        Intrinsics.c(charSequence, "input");
        this.matcher = matcher;
    }

    public static final MatchResult matchResultOf(RegexMatchResult regexMatchResult) {
        return regexMatchResult.getMatchResult();
    }

    public final MatchResult getMatchResult() {
        return this.matcher;
    }

    @Override
    public List<String> getGroupValues() {
        // The list is created on the first call and cached. Because it reads the matcher live,
        // later changes to the matcher's state show through it.
        if (this.groupValues == null) {
            this.groupValues = new BaseReadOnlyList<String>() {
                @Override
                public int getSize() {
                    // One more than groupCount, to include group 0. Example: a pattern with two
                    // groups gives a size of 3.
                    return RegexMatchResult.matchResultOf(RegexMatchResult.this).groupCount() + 1;
                }

                @Override
                public String get(int i) {
                    String group = RegexMatchResult.matchResultOf(RegexMatchResult.this).group(i);
                    // A group that took no part in the match gives null from the matcher; it is
                    // turned into an empty string.
                    return group != null ? group : "";
                }

                public boolean containsGroup(String str) {
                    return super.contains(str);
                }

                @Override
                public final boolean contains(Object obj) {
                    // Objects that are not strings answer false without searching; indexOf and
                    // lastIndexOf return -1 for them in the same way.
                    if (obj instanceof String) {
                        return containsGroup((String) obj);
                    }
                    return false;
                }

                public int indexOfGroup(String str) {
                    return super.indexOf(str);
                }

                public int lastIndexOfGroup(String str) {
                    return super.lastIndexOf(str);
                }

                @Override
                public final int indexOf(Object obj) {
                    if (obj instanceof String) {
                        return indexOfGroup((String) obj);
                    }
                    return -1;
                }

                @Override
                public final int lastIndexOf(Object obj) {
                    if (obj instanceof String) {
                        return lastIndexOfGroup((String) obj);
                    }
                    return -1;
                }
            };
        }
        List<String> list = this.groupValues;
        if (list != null) {
            return list;
        }
        Intrinsics.g();
        throw null;
    }

    @Override
    public TextMatchResult.DestructuredGroups getDestructured() {
        return TextMatchResult.DefaultImpls.getDestructured(this);
    }
}
