/*
 * Shows the project's status entries, read from UserSession when the view is created, in a
 * vertical list backed by ProjectStatusAdapter. If the session holds no entries, it shows a
 * no-data alert whose only action returns to DashboardActivity. The factory stores a list in the
 * arguments under "Response" and onCreate reads two string arguments, but the list on screen comes
 * from the session alone.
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
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import java.io.Serializable;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProjectStatusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProjectStatusFragment extends Fragment {
    public List<InProgressDataResponse.ProjectStatusData> projectStatusData;
    private RecyclerView projectStatusRV;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private UserSession session;

    private String mParam1;
    private String mParam2;

    public ProjectStatusFragment() {
        // Required empty public constructor
    }

    /**
     * The list must be an implementation that is Serializable, such as ArrayList, or the cast
     * throws ClassCastException.
     */
    public static ProjectStatusFragment newInstance(List<InProgressDataResponse.ProjectStatusData> response) {
        ProjectStatusFragment fragment = new ProjectStatusFragment();
        Bundle args = new Bundle();
        args.putSerializable("Response", (Serializable) response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives null, and newInstance sets neither key.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_project_status, container, false);
        session = new UserSession(view.getContext());
        // The data is read again each time the view is created, so coming back to this fragment
        // shows the session's current entries.
        projectStatusData = session.getProjectStatus();
        // The RecyclerView is found and set up only in this branch. In the no-data case it is
        // never assigned.
        if(projectStatusData!=null && projectStatusData.size()>0) {
            projectStatusRV = view.findViewById(R.id.projectStatusRV);
            projectStatusRV.setLayoutManager(new LinearLayoutManager(view.getContext()));
            projectStatusRV.setAdapter(new ProjectStatusAdapter(view.getContext(), projectStatusData));

        } else{
            // The font file must exist at fonts/times.ttf in the app's assets, or createFromAsset
            // throws.
            Typeface typeFace = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(view.getContext(), typeFace, view.getResources().getString(R.string.noData), session.getAAPC_Flag());
            // The alert layout must contain ImageViews with the ids yes and no. Hiding yes leaves
            // "dismiss and go to the dashboard" as the only action.
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView cancel = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    dialog.dismiss();
                    Intent intent = new Intent(view.getContext(), DashboardActivity.class);
                    // If DashboardActivity is already in the task, CLEAR_TOP closes the activities
                    // above it so the user lands back on it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return  CreationExtras.Empty.INSTANCE;

    }
}
