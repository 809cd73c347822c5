/*
 * Handles clicks for a CurtainFragment. Action 0 triggers the activity's back navigation. Any
 * other action reads the clicked view's tag and reports it, with the fragment's payload, to the
 * fragment's JobRequest, first as a selection and then as a click.
 */
package checkout;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
  
  public final int action;
  public CurtainFragment host;

  public ClickHandler(CurtainFragment _host, int _action) {
    action = _action;

    // Both branches store the same host, so the action only matters in onClick.
    switch (action) {
      case 1: {
          host = _host;
      }
      break;
      default: {
          host = _host;
      }
    }
    
  }

  @Override
  public final void onClick(View view) {
    
    switch (action) {
        case 0: {
            host.getActivity().onBackPressed();
            return;
        }
        default: {
            // The tag must be a String or null, or this cast throws.
            String tag = (String) view.getTag();
            CurtainFragment fragment = host;
            JobRequest jobRequest = fragment.jobRequest;
            if (jobRequest != null) {
               jobRequest.onItemSelected(tag, fragment.payload);
            }

            CurtainFragment currentHost = host;
            if (currentHost.jobRequest != null) {
               currentHost.jobRequest.onItemClicked(tag, currentHost.payload);
            }
            return;
        }
    }
    
  }

}
