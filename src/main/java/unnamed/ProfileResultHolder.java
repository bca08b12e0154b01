/*
 * Records a profile lookup's outcome in slot 0 of a caller-owned array, which must have at least
 * one element.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

final class ProfileResultHolder
  implements ProfileLookupCallback
{
  private static final String classId = "CL_00001887";
  final GameProfile[] profiles;
  
  ProfileResultHolder(GameProfile[] result)
  {
    profiles = result;
  }
  
  @Override
  public void onProfileLookupSucceeded(GameProfile profile)
  {
    profiles[0] = profile;
  }
  
  public void onProfileLookupFailed(GameProfile profile, Exception exception)
  {
    // Failure overwrites any earlier result with null.
    profiles[0] = null;
  }
}
