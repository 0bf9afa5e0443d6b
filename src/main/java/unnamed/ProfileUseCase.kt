package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import lozi.loship_driver.model.DistrictModel
import lozi.loship_driver.model.ShipperModelResponse
import lozi.loship_driver.model.covid.CovidVaccineModel
import lozi.loship_driver.model.events.ProfileUpdateEvent
import lozi.loship_driver.model.response.BaseResponse
import lozi.loship_driver.model.request.UpdateStatus
import lozi.loship_driver.model.request.UpdateStatusAutoReceiverOrder
import lozi.ship.model.CityModel

/**
 * The signed-in shipper's profile and status: what the profile, order and insurance screens ask
 * the server about the shipper. One instance per process, through getInstance.
 */
class ProfileUseCase private constructor() {
    private val shipperService: ShipperService = ApiClient.createService(ShipperService::class.java)
    private val cityApi: CityApi = ApiClient.createService(CityApi::class.java)
    private val covidService: CovidVaccineService = ApiClient.createService(CovidVaccineService::class.java)

    // The district chosen on the district screen, for the profile form that waits on it.
    private val districtUpdates: PublishSubject<DistrictModel> = PublishSubject.create()

    fun getShipperProfile(): Observable<ShipperModelResponse> {
        return shipperService.shipperProfile.map { it.data }
    }

    fun getShipperInfo(): Observable<ShipperModelResponse> {
        return shipperService.shipperInfo.map { it.data }
    }

    /**
     * Goes online (check in) or offline (check out); emits the shipper as the server now has it.
     */
    fun updateStatus(status: UpdateStatus): Observable<ShipperModelResponse> {
        return shipperService.updateStatus(status).map { it.data }
    }

    fun updateAutoAcceptOrder(enabled: Boolean): Observable<ShipperModelResponse> {
        return shipperService.updateAutoAcceptOrder(UpdateStatusAutoReceiverOrder(enabled)).map { it.data }
    }

    /** The profile edit form, filled from the shipper record. */
    fun getProfile(): Observable<ProfileForm> {
        return shipperService.shipperProfile.map { ProfileForm.from(it.data) }
    }

    fun updateProfile(form: ProfileForm): Observable<BaseResponse<ShipperModelResponse>> {
        return shipperService.updateProfile(form.toRequest())
    }

    /** A saved profile: the Profile tab reloads the shipper. */
    fun saveProfile(form: ProfileForm) {
        EventSubjectHolder.getEventSubject().onNext(ProfileUpdateEvent(null))
    }

    /** The covid record as the covid screen edits it. */
    fun loadPhotoState(): Observable<PhotoState> {
        return covidService.covidVaccine.map { PhotoState.from(it.data) }
    }

    fun submitPhotoState(state: PhotoState): Observable<CovidVaccineModel> {
        return covidService.updateCovidVaccine(state.toRequest()).map { it.data }
    }

    /** A saved covid record: the Profile tab reloads. */
    fun saveCovidVaccine(model: CovidVaccineModel) {
        EventSubjectHolder.getEventSubject().onNext(ProfileUpdateEvent(null))
    }

    fun getCities(): Observable<List<CityModel>> {
        return cityApi.getCities(CITIES_URL).map { it.data }
    }

    fun getDistrictUpdates(): Observable<DistrictModel> {
        return districtUpdates
    }

    fun postDistrict(district: DistrictModel) {
        districtUpdates.onNext(district)
    }

    companion object {
        private const val CITIES_URL = "https://api.example/v1/cities"
        private var instance: ProfileUseCase? = null

        /**
         * Created on the first call and reused afterwards.
         */
        fun getInstance(): ProfileUseCase {
            if (instance == null) {
                instance = ProfileUseCase()
            }
            return instance as ProfileUseCase
        }

        val INSTANCE: ProfileUseCase
            get() = getInstance()
    }
}
