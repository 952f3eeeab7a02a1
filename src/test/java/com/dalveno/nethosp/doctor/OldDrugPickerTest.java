package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalveno.nethosp.doctor.activitys.AddUnderActivity;
import com.dalveno.nethosp.doctor.activitys.DrugListActivity;
import com.dalveno.nethosp.doctor.weiget.DoctorAdviceLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The old drug picker: no screen places DoctorAdviceLayout, so a row is put on a screen here; its drug field opens
 * DrugListActivity, which never takes a row's choice, so confirming always asks for one.
 */
public class OldDrugPickerTest extends AppTestBase {

    @Before
    public void clearTapGuards() throws Exception {
        AdviceTest.clearTapGuards();
    }

    @Test
    public void rowOpensPickerWhoseConfirmAsksForAChoice() {
        loginAs(DOCTOR);
        AddUnderActivity host = launch(AddUnderActivity.class);
        DoctorAdviceLayout row = new DoctorAdviceLayout(host, new ArrayList<>(), new ArrayList<>(), false, false, 0);
        host.setContentView(row);
        View choice = row.findViewById(R.id.tv_choice);
        advance(1100);
        choice.performClick();
        DrugListActivity picker = follow(DrugListActivity.class);
        assertEquals(0, picker.getIntent().getIntExtra("index", -1));
        click(picker, R.id.tv_confirm);
        assertEquals("请先选择药品", lastToast());
    }
}
