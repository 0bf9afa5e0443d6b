package unnamed;

import java.util.List;

import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Fetches the transactions for one chain_id, wrapped in BaseResponse.
 */
public interface TransactionApi {
    @qo2
    a90<BaseResponse<List<TransactionModel>>> fetchTransactions(@ip2 String chain_id);
}
