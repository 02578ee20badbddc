/*
 * Checks a username and password against the Room database and publishes that user's stored
 * details as a flat list through a MutableLiveData. doInBackground fills the caller's list only
 * when the check passes, seven fields per matching row, and onPostExecute then posts that same
 * list.
 */
package app.api;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.UserDetailsDao;
import com.ts.mo.Room.User_Details;
import com.ts.mo.Utils.CustomAsynTask;

import java.util.ArrayList;
import java.util.List;

public final class UserDetailsLoadTask extends CustomAsynTask {
   public final Context context;
   public final MutableLiveData callback;
   public final String username;
   public final String password;
   /**
    * Supplied by the caller and only appended to, never cleared, so reusing one list across runs
    * accumulates entries.
    */
   public final ArrayList resultList;

   @Override
   public void doInBackground() {
      UserDetailsDao dao = DatabaseClient.getInstance(this.context).getAppDatabase().userDetailsDao();
      String user = this.username;
      String pass = this.password;
      // On a failed check nothing is added, yet onPostExecute still publishes the list, so an
      // empty list given in comes back empty.
      if(dao.checkUser(user, pass)) {
         List found = dao.getUserDetails(this.username);
         ArrayList details = new ArrayList(found);

         // Each stored user's fields are appended one after another to the flat result list
         for(int i = 0; i < details.size(); ++i) {
            ArrayList results = this.resultList;
            // With two rows the list holds 14 entries, and row i's role sits at index 7*i+6.
            results.add(((User_Details)details.get(i)).getUsername());
            results.add(((User_Details)details.get(i)).getPassword());
            results.add(((User_Details)details.get(i)).getVersion());
            results.add(((User_Details)details.get(i)).getPhase());
            results.add(((User_Details)details.get(i)).getSession());
            results.add(((User_Details)details.get(i)).getUdisecode());
            results.add(((User_Details)details.get(i)).getRole());
         }
      }

   }

   @Override
   public void onPostExecute() {
      // MutableLiveData.setValue must be called on the main thread; observers receive the same
      // list object that was filled.
      this.callback.setValue(this.resultList);
   }

   public UserDetailsLoadTask(Context hostContext, Context context, String username, String password, ArrayList resultList, MutableLiveData callback) {
      super(hostContext);
      this.context = context;
      this.username = username;
      this.password = password;
      this.resultList = resultList;
      this.callback = callback;
   }
}
