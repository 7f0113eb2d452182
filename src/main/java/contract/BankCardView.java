package contract;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;

import java.util.List;

/**
 * Callbacks SearchNationalPresenter uses to hand results to the bank card screens.
 */
public interface BankCardView extends XBaseView {

    /**
     * status is "ok" or "error". On "ok" msg is the compressed image path, on "error" the error
     * text and data is null.
     */
    void onOcrLoaded(String status, String msg, OcrBean data);

    /**
     * The id of the card just added.
     */
    void onCountLoaded(Integer cardId);

    /**
     * card is the card that was sent with the request.
     */
    void onFaceCodeLoaded(FaceCodeBean data, BankCardResp card);

    void onBankCardsLoaded(List<BankCardResp> cards);

    void onBankListLoaded(List<BankListResp> banks);

    void onNationalListLoaded(List<NationalListResp> nationals);

    void onUserLoaded(XBaseBean<User> user);
}
