package unnamed;

/**
 * View of the family book loan step ({@link LoanFamilyBookFragment}).
 */
public interface LoanFamilyBookView extends BaseView3 {
}
