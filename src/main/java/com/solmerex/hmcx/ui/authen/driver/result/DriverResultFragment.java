/*
 * Shows the driver's review status along with masked identity and vehicle details, all taken from
 * the login info stored in SettingUtil. Each resume reloads that info and repaints the screen, so
 * edits made on the real-name or driving-license screens opened from here show up on return. A
 * flag read once when the view is created decides whether the commit button is shown. That button
 * goes to the home screen and closes the host activity. Only the three status values 1, 2 and 3
 * change the status text and icons.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = DriverResultModelImpl.class, presenter = DriverResultPresenterImpl.class)
public class DriverResultFragment extends BaseFragment<DriverResultPresenter> implements
        DriverResultView {

    @BindView(R.id.result_status)
    TextView mStatus;
    @BindView(R.id.result_driver_status)
    ImageView mDriverStatus;
    @BindView(R.id.result_driver_name)
    TextView mDriverName;
    @BindView(R.id.result_driver_num)
    TextView mDriverNum;
    @BindView(R.id.result_driving_status)
    ImageView mDrivingStatus;
    @BindView(R.id.result_driving_num)
    TextView mDrivingNum;
    @BindView(R.id.result_driving_owner)
    TextView mDrivingOwner;
    @BindView(R.id.result_driving_pp_color)
    TextView mDrivingPPColor;
    @BindView(R.id.result_driving_date)
    TextView mDrivingDate;
    @BindView(R.id.commit)
    TextView mCommit;

    // Read once for this screen, so the commit button stays after a return from the screens below.
    private boolean mFirstSubmit;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mFirstSubmit = SettingUtil.isFirstSubmitDriverInfoAndReset();
    }

    /**
     * The commit button's visibility is set even when loginInfo is null; in that case the details
     * keep whatever they last showed.
     */
    private void initDriverInfo(DriverLoginInfo loginInfo){
        if (mFirstSubmit){
            mCommit.setVisibility(View.VISIBLE);
        }else {
            mCommit.setVisibility(View.GONE);
        }

        if (loginInfo !=null){
            Driver driver = loginInfo.getDriver();
            // A status other than 1, 2 or 3 leaves the status text and icons as they were, but the
            // detail fields below are still filled.
            switch (loginInfo.getStatus()){
                case 1:
                    mStatus.setEnabled(true);
                    mStatus.setSelected(driver.isReviewed());
                    mStatus.setText(R.string.driver_auth_doing);
                    // INVISIBLE rather than GONE keeps the icons' space, so the layout does not
                    // shift when a later status shows them.
                    mDriverStatus.setVisibility(View.INVISIBLE);
                    mDrivingStatus.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mStatus.setText(R.string.driver_auth_erroe);
                    mStatus.setEnabled(false);
                    mDriverStatus.setVisibility(View.VISIBLE);
                    mDrivingStatus.setVisibility(View.VISIBLE);
                    // Each icon is selected when its own part was not rejected. The first comes
                    // from the account and the second from the driver, so the icons show which
                    // part failed.
                    mDriverStatus.setSelected(!loginInfo.getAccount().isReviewReject());
                    mDrivingStatus.setSelected(!driver.isReviewReject());

                    break;
                case 3:
                    mStatus.setEnabled(true);
                    mStatus.setSelected(driver.isReviewed());
                    mStatus.setText(R.string.driver_auth_done);
                    mDriverStatus.setVisibility(View.VISIBLE);
                    mDrivingStatus.setVisibility(View.VISIBLE);
                    // Status 3 selects both icons without checking the reject flags.
                    mDriverStatus.setSelected(true);
                    mDrivingStatus.setSelected(true);
                    break;
            }
            // These setters mask personal data before it is displayed.
            setDriverName(loginInfo.getAccount().getTruename());
            setDriverNum(loginInfo.getAccount().getIdNo());
            setDrivingCarNum(driver.getCarNo());
            setCarOwner(driver.getCarCardOwner());
            setDrivingPPColor(driver.getCarBrand()+" "+driver.getCarColor());
            setDrivingDate(driver.getCarCardCreateDate());
        }
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driverresult;
    }

    /**
     * All three clickable views share this handler, and it branches on the view id.
     */
    @OnClick({R.id.item_driver_license, R.id.item_driving_license, R.id.commit})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.item_driver_license) {
            Utils.startActivity(getContext(), DriverRealNameActivity.class);
        } else if (id == R.id.item_driving_license) {
            Utils.startActivity(getContext(), DriverDrivingLicenseActivity.class);
        } else if (id == R.id.commit) {
            // The host activity is finished after home is started, so pressing back does not
            // return to this result screen.
            Utils.startActivity(getContext(), HomeActivity.class);
            getActivity().finish();
        }
    }

    @Override public void onResume() {
        super.onResume();
        refreshUI();
    }

    private void refreshUI(){
        initDriverInfo(SettingUtil.getDriverLoginInfo());
    }

    /**
     * Only the first character is kept: "Abc" becomes "A**". Null or empty input clears the text.
     */
    private void setDriverName(String driverName){
        if (TextUtils.isEmpty(driverName)){
            mDriverName.setText("");
            return;
        }
        mDriverName.setText(driverName.substring(0,1)+"**");
    }

    /**
     * Only 18-character numbers are shown. The first six and the last three characters are kept:
     * "123456789012345678" becomes "123456********678". Any other length clears the text.
     */
    private void setDriverNum(String driverNum){
        if (driverNum != null && driverNum.length() == 18){
            mDriverNum.setText(String.format("%s********%s",driverNum.substring(0,6),driverNum.substring(15)));
        }else {
            mDriverNum.setText("");
        }
    }

    /**
     * The first two characters are kept, followed by three stars and then everything from index 6
     * on. For example, "AB12345" becomes "AB***5", and a 6-character number becomes "AB***". Input
     * shorter than 6 characters clears the text.
     */
    private void setDrivingCarNum(String drivingCarNum){
        if (drivingCarNum != null && drivingCarNum.length() >= 6){
            mDrivingNum.setText(String.format("%s***%s",drivingCarNum.substring(0,2),drivingCarNum.substring(6)));
        }else {
            mDrivingNum.setText("");
        }
    }

    /**
     * Masked the same way as the driver name: only the first character is kept, followed by "**".
     */
    private void setCarOwner(String carOwner){
        if (TextUtils.isEmpty(carOwner)){
            mDrivingOwner.setText("");
            return;
        }
        mDrivingOwner.setText(carOwner.substring(0,1)+"**");
    }

    private void setDrivingPPColor(String drivingPPColor){
        mDrivingPPColor.setText(drivingPPColor);
    }

    private void setDrivingDate(String drivingDate){
        mDrivingDate.setText(drivingDate);
    }
}
