/*
 * Returns the shared InsuranceUseCase instance when invoked; ReturnOrderPresenter uses this
 * singleton as the initializer for its lazy use case.
 */
package unnamed;

public final class UseCaseProvider extends LambdaBase<InsuranceUseCase> implements Function0<InsuranceUseCase> {
  public static final UseCaseProvider INSTANCE = new UseCaseProvider();

  @Override
  public final InsuranceUseCase invoke() {
    return InsuranceUseCase.Companion.getInstance();
  }

  public UseCaseProvider() {
    super(0);
  }
}
