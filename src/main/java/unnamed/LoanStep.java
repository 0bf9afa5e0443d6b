package unnamed;

/**
 * The screens of the loan application, in the order they are shown.
 */
public enum LoanStep {
    STEP1,
    STEP2,
    STEP3,
    CONFIRM
}
