/*
 * Shows a list of component statuses read from the user session in a RecyclerView, and otherwise
 * shows a no-data alert whose only button leads back to DashboardActivity. The list comes from
 * UserSession.getComponentStatus() in onCreateView, not from the fragment arguments. newInstance
 * stores a response under the key "Response", while onCreate reads string arguments under
 * ARG_PARAM1 and ARG_PARAM2.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.DashboardStatusResponse;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ComponentStatusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ComponentStatusFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView componentStatusRV;
    private DashboardStatusResponse dashboardStatus;
    public List<InProgressDataResponse.ComponentStatusData> componentStatusData;
    private UserSession session;

    public ComponentStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param response Response stored in the fragment arguments.
     * @return A new instance of fragment ComponentStatusFragment.
     */
    public static ComponentStatusFragment newInstance(InProgressDataResponse response) {
        // The response is stored as a Serializable, so it is kept with the fragment's arguments
        // across recreation.
        ComponentStatusFragment fragment = new ComponentStatusFragment();
        Bundle args = new Bundle();
        args.putSerializable("Response", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DashboardStatusActivity builds this fragment with the empty constructor, so there are no
        // arguments and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_component_status, container, false);
        // The session is built from the inflated view's context, so it is only available once the
        // layout exists.
        session = new UserSession(view.getContext());
        componentStatusData = session.getComponentStatus();


        // A null list and an empty list are handled the same way. The RecyclerView gets a layout
        // manager and adapter only when there is at least one row.
        if (componentStatusData != null && componentStatusData.size() > 0) {
            componentStatusRV = (RecyclerView) view.findViewById(R.id.componentStatusRV);
            componentStatusRV.setLayoutManager(new LinearLayoutManager(view.getContext()));
            componentStatusRV.setAdapter(new ComponentStatusAdapter(view.getContext(), componentStatusData));
        }
        else {
            // The font is loaded from assets every time the empty case is hit. It is passed to
            // CustomAlert together with the noData text and the session's AAPC flag.
            Typeface mTypeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(view.getContext(), mTypeface, view.getResources().getString(R.string.noData), session.getAAPC_Flag());
            // Hiding the yes button leaves "no" as the only way out of the dialog.
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            yesBtn.setVisibility(View.GONE);
            ImageView noBtn = dialog.findViewById(R.id.no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With FLAG_ACTIVITY_CLEAR_TOP, a DashboardActivity already in the task is
                    // brought forward and the activities above it are finished, instead of another
                    // copy being stacked on top.
                    Intent intent = new Intent(view.getContext(), DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The dialog is dismissed before navigation, so it is not left open over this
                    // screen.
                    dialog.dismiss();
                    startActivity(intent);
                }
            });
        }
        return view;
    }
}
