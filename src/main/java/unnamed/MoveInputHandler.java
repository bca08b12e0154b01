package unnamed;

public class MoveInputHandler extends ConfigurableEntity {
	
	int step;

	public MoveInputHandler(WeightedOption option) {
		super(option);
	}


	@Override
	@Tagged(Vector3D.class)
	public void accept(ToggleState event) {
		if(!(event instanceof Vector3D)) return;
		
		Vector3D vector = ((Vector3D) event);
		
		if(bootstrap.player.onGround) {
			
			// 4th tick moves at 0.4, 5th tick at 0.3 and restarts the cycle
			if((++step) == 4) {
				double speed = 1.0D;
				
		        double forward = bootstrap.player.movement.moveForward;
		        double strafe = bootstrap.player.movement.moveStrafe;
		        float yaw = bootstrap.player.yaw;

		        if ((forward == 0.0D) && (strafe == 0.0D)) {
		        	vector.setXCoord(0.0);
		        	vector.setZCoord(0.0);
		        } else {
		        	if (forward != 0.0D) {
		        		if (strafe > 0.0D) {
		        			yaw += (forward > 0.0D ? -45 : 45);
		        		} else if (strafe < 0.0D) {
		        			yaw += (forward > 0.0D ? 45 : -45);
		        		}
		        		strafe = 0.0D;
		        		if (forward > 0.0D) {
		        			forward = 1.0D;
		        		} else if (forward < 0.0D) {
		        			forward = -1.0D;
		        		}
		        	}
		        	
		        	vector.setXCoord(forward * speed * 0.4f * Math.cos(Math.toRadians(yaw + 90.0F)) + strafe * speed * 0.4f * Math.sin(Math.toRadians(yaw + 90.0F)));
		        	vector.setZCoord(forward * speed * 0.4f * Math.sin(Math.toRadians(yaw + 90.0F)) - strafe * speed * 0.4f * Math.cos(Math.toRadians(yaw + 90.0F)));
		        }
			}
			if((step) >= 5) {
	            step = 0;
				
				double speed = 1.0D;
				
		        double forward = bootstrap.player.movement.moveForward;
		        double strafe = bootstrap.player.movement.moveStrafe;
		        float yaw = bootstrap.player.yaw;

		        if ((forward == 0.0D) && (strafe == 0.0D)) {
		        	vector.setXCoord(0.0);
		        	vector.setZCoord(0.0);
		        } else {
		        	if (forward != 0.0D) {
		        		if (strafe > 0.0D) {
		        			yaw += (forward > 0.0D ? -45 : 45);
		        		} else if (strafe < 0.0D) {
		        			yaw += (forward > 0.0D ? 45 : -45);
		        		}
		        		strafe = 0.0D;
		        		if (forward > 0.0D) {
		        			forward = 1.0D;
		        		} else if (forward < 0.0D) {
		        			forward = -1.0D;
		        		}
		        	}
		        	
		        	vector.setXCoord(forward * speed * 0.3f * Math.cos(Math.toRadians(yaw + 90.0F)) + strafe * speed * 0.3f * Math.sin(Math.toRadians(yaw + 90.0F)));
		        	vector.setZCoord(forward * speed * 0.3f * Math.sin(Math.toRadians(yaw + 90.0F)) - strafe * speed * 0.3f * Math.cos(Math.toRadians(yaw + 90.0F)));
		        }
			}
		}
	}

}
