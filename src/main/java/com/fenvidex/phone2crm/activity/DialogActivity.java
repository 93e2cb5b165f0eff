package com.fenvidex.phone2crm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.DlgCallStatusBinding;
import com.fenvidex.phone2crm.receivers.CommonBroadcastReceiver;
import com.fenvidex.phone2crm.services.Phone2CrmService;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The short question after a call (rule 1): log it by hand, save it automatically or skip it.
 * Started by Phone2CrmService with the call's extras.
 */
public class DialogActivity extends AppCompatActivity {
    private static final String TAG = "DialogActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the watchdog from replacing this dialog with its notifications.
        CommonBroadcastReceiver.sendCommonBroadcast(this, CommonBroadcastReceiver.DLG_ACTIVITY_STARTED);
        DlgCallStatusBinding binding = DlgCallStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String name = intent.getStringExtra("name");
        long date = intent.getLongExtra("date", 0);
        long duration = intent.getLongExtra("duration", 0);
        boolean isMessage = intent.getBooleanExtra("isMessage", false);
        Log.d(TAG, "onCreate ph: " + phone);

        binding.tvMain.setText(isMessage ? R.string.dcs_question_sms : R.string.dcs_question);
        List<String> info = new ArrayList<>();
        if (!TextUtils.isEmpty(phone))
            info.add(getString(R.string.dcs_phone, phone));
        if (!TextUtils.isEmpty(name))
            info.add(getString(R.string.dcs_name, name));
        if (date > 0)
            info.add(getString(R.string.dcs_time, DateUtils.formatDateTime(this, date,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
        if (!isMessage)
            info.add(getString(R.string.dcs_duration, DateUtils.formatElapsedTime(duration)));
        binding.lvInfo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, info));

        binding.btnOk.setOnClickListener(v -> {
            Intent log = new Intent(this, CreateCallLogActivity.class);
            log.putExtras(getIntent());
            startActivity(log);
            finish();
        });
        findViewById(R.id.btn_auto_save).setOnClickListener(v -> saveAutomatically());
        findViewById(R.id.btn_skip).setOnClickListener(v -> finish());
    }

    /**
     * Queues the call as rule 3 does, through the running service, with the same warnings.
     */
    private void saveAutomatically() {
        Phone2CrmService service = Phone2CrmService.getInstance();
        if (service == null) {
            Toast.makeText(this, R.string.dcs_service_off, Toast.LENGTH_LONG).show();
            return;
        }
        if (!CrmData.isLogged()) {
            Toast.makeText(this, R.string.authentication_fail, Toast.LENGTH_LONG).show();
        } else if (!PaymentStatus.getAllowUseCorporatePlan() && !PaymentStatus.getAllowUsePersonalPlan()) {
            Toast.makeText(this, String.format("Call Tracker: %s", getString(R.string.msg_without_subscription)),
                    Toast.LENGTH_LONG).show();
        }
        Intent intent = getIntent();
        // The service passes no recording path to this screen, so none is queued.
        service.logCallAutoSave(intent.getLongExtra("callHistoryId", 0), intent.getStringExtra("phone"), "",
                intent.getLongExtra("date", 0), intent.getLongExtra("duration", 0),
                intent.getIntExtra("directionType", 0), intent.getStringExtra("name"), "", 0, "");
        finish();
    }
}
