/*
 * Callback, kept from shrinking, that receives a BoardRequest through handleEvent.
 */
package checkout;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public interface EventCallback {
   void handleEvent(BoardRequest results);

}
