// Stand-in for the Dangbei TV store's pay activity (com.dangbei.dangbeipaysdknew), a billing
// service: a plain stand-in that takes no payment and answers "not paid".
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Started with {@code startActivityForResult} and the extras PID, Pname, Pprice, Pdesc, Pchannel
 * and order. It answers at once and finishes, with RESULT_OK and the extras
 * {@code back} (int) and {@code Out_trade_no} (the order number it was given):
 * back = {@link #BACK_PAY_FAILED} (2, payment failed), since no payment can be made here.
 */
public class DangBeiPayActivity extends Activity {

    private static final String TAG = "DangBeiPayActivity";

    /** Answer code: the payment failed. */
    public static final int BACK_PAY_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String order = request.getStringExtra("order");
        Log.i(TAG, "pay request PID=" + request.getStringExtra("PID")
                + " Pname=" + request.getStringExtra("Pname")
                + " Pprice=" + request.getStringExtra("Pprice")
                + " Pdesc=" + request.getStringExtra("Pdesc")
                + " Pchannel=" + request.getStringExtra("Pchannel")
                + " order=" + order);

        Intent answer = new Intent();
        answer.putExtra("back", BACK_PAY_FAILED);
        answer.putExtra("Out_trade_no", order);
        setResult(RESULT_OK, answer);
        Log.i(TAG, "answer back=" + BACK_PAY_FAILED + " Out_trade_no=" + order);
        finish();
    }
}
