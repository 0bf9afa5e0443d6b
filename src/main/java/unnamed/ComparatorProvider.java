package unnamed;

public class ComparatorProvider implements nt {
    @Override
    public mt get() {
        return new mt() {
            @Override
            public int compare(jt.a entry1, jt.a entry2) {
                long time1 = entry1.b();
                long time2 = entry2.b();
                return time1 < time2 ? -1 : (time2 == time1 ? 0 : 1);
            }
        };
    }
}
