package unnamed;

import java.util.List;

import lozi.loship_driver.model.AppConfigModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.CityModel;

public interface CityApi {
    /**
     * Unlike getAppConfig, this annotation names no path.
     */
    @GetRequest
    RxSingle<BaseResponse<List<CityModel>>> getCities(@ParameterQualifier String str);

    @GetRequest("configs")
    RxSingle<BaseResponse<AppConfigModel>> getAppConfig();
}
