/*
 * Collects an owner's name, phone, plate, address and email through five text watchers and
 * validates them before submitting an OwnerFamilyRequest. hideLoading subscribes each watcher and
 * stores every change in a matching string field, then hands the inputs to the view. showLoading
 * reads those fields and either shows the first error or submits. hideLoading must run first,
 * since until then all fields are empty and showLoading stops at the name error.
 */
package unnamed

import io.reactivex.functions.Consumer
import lozi.loship_driver.R
import lozi.loship_driver.model.InputType
import lozi.loship_driver.model.InputViewModel
import lozi.loship_driver.model.insurances.OwnerFamilyRequest

class InsuranceInputPresenter(mView: InsuranceView2) : BasePresenter<InsuranceView2>(mView), ProgressView {

    private val nameSubject = TextChangeWatcher()
    private val phoneSubject = TextChangeWatcher()
    private val motoPlateSubject = TextChangeWatcher()
    private val addressSubject = TextChangeWatcher()
    private val emailSubject = TextChangeWatcher()

    /**
     * These fields hold each watcher's latest text and are written only by the subscriptions in
     * hideLoading.
     */
    private var name: String = ""
    private var phone: String = ""
    private var motoPlate: String = ""
    private var address: String = ""
    private var email: String = ""

    /**
     * The view shows the inputs in this order. The email entry's flags differ from the rest,
     * matching its optional treatment in showLoading.
     */
    private var inputs: List<InputViewModel> = listOf(
        InputViewModel(
            Resources.getString(R.string.insurance_user_name),
            InputType.TEXT,
            true,
            "",
            "",
            nameSubject
        ),
        InputViewModel(
            Resources.getString(R.string.insurance_phone),
            InputType.NUMBER,
            true,
            "",
            "09xxxxxxxx",
            phoneSubject
        ),
        InputViewModel(
            Resources.getString(R.string.insurance_user_moto_plate),
            InputType.TEXT,
            true,
            "",
            "VD: 59FA-123.05",
            motoPlateSubject
        ),
        InputViewModel(
            Resources.getString(R.string.insurance_address),
            InputType.TEXT,
            true,
            "",
            "",
            addressSubject
        ),
        InputViewModel(
            Resources.getString(R.string.insurance_email),
            InputType.TEXT,
            false,
            "",
            "",
            emailSubject,
            true
        )
    )

    override fun hideLoading() {
        // Only the name is trimmed on store, so a name of spaces counts as empty.
        addDisposable(nameSubject.textChanges().observeOn(RxSchedulers.scheduler()).subscribe(Consumer<String> {
            name = it.trim()
        }, NameErrorIgnorer))

        // Phone is stored raw, so " " passes the emptiness check and then fails the 10..11 length
        // check after trimming.
        addDisposable(phoneSubject.textChanges().observeOn(RxSchedulers.scheduler()).subscribe(Consumer<String> {
            phone = it
        }, PhoneErrorIgnorer))

        addDisposable(motoPlateSubject.textChanges().observeOn(RxSchedulers.scheduler()).subscribe(Consumer<String> {
            motoPlate = it
        }, MotoPlateErrorIgnorer))

        addDisposable(addressSubject.textChanges().observeOn(RxSchedulers.scheduler()).subscribe(Consumer<String> {
            address = it
        }, AddressErrorIgnorer))

        addDisposable(emailSubject.textChanges().observeOn(RxSchedulers.scheduler()).subscribe(Consumer<String> {
            email = it
        }, EmailErrorIgnorer))

        view.showInputs(inputs)
    }

    override fun showLoading() {
        // Branches are checked top to bottom, so only the first failing field is reported.
        when {
            name.isEmpty() -> view.showError(Resources.getString(R.string.insurance_name_error))
            phone.isEmpty() -> view.showError(Resources.getString(R.string.insurance_phone_error))
            // For example, 0901234567 has 10 characters and passes, while 090123456 has 9 and
            // fails.
            phone.trim().length !in 10..11 -> view.showError(
                Resources.getString(
                    R.string.insurance_phone_error_pattern
                )
            )
            motoPlate.isEmpty() -> view.showError(Resources.getString(R.string.insurance_moto_error))
            address.isEmpty() -> view.showError(Resources.getString(R.string.insurance_address_error))
            else -> {
                if (email.isNotEmpty() && email.matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")).not())
                    view.showError(Resources.getString(R.string.insurance_email_error))
                else
                    view.submitFamilyRequest(
                        OwnerFamilyRequest(name, phone, motoPlate, address, email)
                    )
            }
        }
    }

    /**
     * Giving RxJava an error consumer keeps it from raising on stream errors. The error is dropped
     * and name keeps its last value.
     */
    private object NameErrorIgnorer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

        }
    }

    private object PhoneErrorIgnorer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

        }
    }

    private object MotoPlateErrorIgnorer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

        }
    }

    private object AddressErrorIgnorer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

        }
    }

    /**
     * Email works the same way: after an error, its last value still goes through the pattern
     * check.
     */
    private object EmailErrorIgnorer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

        }
    }
}
