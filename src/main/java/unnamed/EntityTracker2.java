/*
 * Keeps one BoundsCollisionChecker per tracked widget, held both in a set for iteration and in a
 * map keyed by the widget's getOffset() value. register picks a range and visibility value from
 * the widget's type and hands them to track, which builds the checker and calls refreshTargets
 * with the flusher's root. Player registration, updateCheckers, removePlayer and migrate pair
 * player widgets with the other checkers through setTarget. unregister has to remove an entry from
 * both collections, and dispatchEvent and handleEvent forward packets only to widgets that are
 * still mapped.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker2 {
   private static final Logger logger = LogManager.getLogger();
   private final BatchFlusher flusher;
   /**
    * Holds the same checker objects as the map values, so every add or remove must touch both
    * collections.
    */
   private Set checkers = Sets.newHashSet();
   private IntHashMap map = new IntHashMap();
   /**
    * Upper bound for any tracking range, read once in the constructor, so later changes to the
    * settings object are not picked up.
    */
   private int maxSize;
   private static final String CLASS_ID = "CL_00001431";

   public EntityTracker2(BatchFlusher flusher) {
      this.flusher = flusher;
      this.maxSize = flusher.getSettings().getLimits().getMaxSize();
   }

   /**
    * The first matching branch wins, so a widget that is an instance of several listed types gets
    * the values of the earliest one. A widget matching no branch is never tracked.
    */
   public void register(AbstractAnimatedWidget widget) {
      if(widget instanceof ClientPlayer) {
         // After tracking the new player, every existing checker gets it through setTarget. Its
         // own new checker is skipped because that checker's target is the player itself.
         this.track(widget, 512, 2);
         ClientPlayer player = (ClientPlayer)widget;
         Iterator iterator = this.checkers.iterator();

         while(iterator.hasNext()) {
            BoundsCollisionChecker checker = (BoundsCollisionChecker)iterator.next();
            if(checker.target != player) {
               checker.setTarget(player);
            }
         }
      } else if(widget instanceof ArmModel2) {
         this.track(widget, 64, 5, true);
      } else if(widget instanceof ClientSettingsWriter) {
         this.track(widget, 64, 20, false);
      } else if(widget instanceof FenceBlock) {
         this.track(widget, 64, 10, false);
      } else if(widget instanceof FlockingEntity) {
         this.track(widget, 64, 10, false);
      } else if(widget instanceof SpawnedEntity) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof SpawnableEntity) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof SteeringCreature) {
         this.track(widget, 64, 4, true);
      } else if(widget instanceof Dither) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof Alpha) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof WanderingEntity) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof DriftingEntity) {
         this.track(widget, 64, 10, true);
      } else if(widget instanceof ConfigApplier) {
         this.track(widget, 64, 20, true);
      } else if(widget instanceof AbstractContactSolver) {
         this.track(widget, 80, 3, true);
      } else if(widget instanceof CollisionRule) {
         this.track(widget, 80, 3, true);
      } else if(widget instanceof WingedMob) {
         this.track(widget, 64, 3, true);
      // (excluded yet) } else if(widget instanceof BoundingShape) {
         // (excluded yet) this.track(widget, 80, 3, false);
      } else if(widget instanceof HangingFlyingCreature) {
         this.track(widget, 80, 3, false);
      // (excluded yet) } else if(widget instanceof CylinderCarver) {
         // (excluded yet) this.track(widget, 160, 3, true);
      } else if(widget instanceof Hue) {
         this.track(widget, 80, 3, true);
      } else if(widget instanceof DriftEntity) {
         this.track(widget, 160, 10, true);
      } else if(widget instanceof FlyingMob) {
         this.track(widget, 160, 20, true);
      } else if(widget instanceof AbstractBoundsEntity) {
         this.track(widget, 160, Integer.MAX_VALUE, false);
      // (excluded yet) } else if(widget instanceof AnimationStep) {
         // (excluded yet) this.track(widget, 160, 3, true);
      } else if(widget instanceof ExperienceOrb2) {
         this.track(widget, 160, 20, true);
      // (excluded yet) } else if(widget instanceof Creature) {
         // (excluded yet) this.track(widget, 256, Integer.MAX_VALUE, false);
      }

   }

   /**
    * Shorthand for the four-argument form with morph set to false.
    */
   public void track(AbstractAnimatedWidget widget, int trackingRng, int visibilityRng) {
      this.track(widget, trackingRng, visibilityRng, false);
   }

   /**
    * A range above maxSize is clamped. For example, with maxSize 128 a player's requested 512
    * becomes 128, and the clamped value is also what the error details record.
    */
   public void track(AbstractAnimatedWidget widget, int range, int visibilityRng, boolean morph) {
      if(range > this.maxSize) {
         range = this.maxSize;
      }

      // Any failure in here, including the duplicate-id exception, is caught below and logged, so
      // callers never see it and the widget stays untracked.
      try {
         // an id may only be tracked once
         if(this.map.containsKey(widget.getOffset())) {
            throw new IllegalStateException(StringDecoder.decode("NTgyZGYyMDMzNWRlMjM2NDdmYzkzZjg1YTY2MDYzMGQ5SOSC"));
         }

         // The checker goes into both collections before refreshTargets runs, so it is already
         // findable by id while it refreshes against the root.
         BoundsCollisionChecker entry = new BoundsCollisionChecker(widget, range, visibilityRng, morph);
         this.checkers.add(entry);
         this.map.put(widget.getOffset(), entry);
         entry.refreshTargets(this.flusher.root);
      } catch (Throwable error) {
         // Builds a crash report with the range, a lazily computed detail from ComponentLabelTask,
         // and the widget's own state. For a duplicate id, the second category describes the
         // target of the checker already mapped under that offset.
         ErrorInfo info = ErrorInfo.create(error, StringDecoder.decode("YTU0NTk3MmYxZTYyNzVjNGE1OTVlZWU4ZmVjYzZhYWU0MjA5YWMzSOSC"));
         CrashSection category = info.addCategory(StringDecoder.decode("NWE4YTJlMThjNTI4MGJiYmVmNzdmMjBkMDFlY2ZlNTFmYjAzNTE1SOSC"));
         category.addSection(StringDecoder.decode("YTIxMWYzMzYxNjNjZjcxYmRiZTcyOTNlMGFjOGEwMTRiMTQ2NWNlZWNiMGM0SOSC"), range + StringDecoder.decode("ZTU4MmExZjliNjI0MjgwZjZjZmQ4Yjg5OWEyOGNiN2U2SOSC"));
         category.addDetail(StringDecoder.decode("ZGY5ZDM4Y2Y4NjU1NGU2YThjOGQyZWEzYTM1MDZjNzI5SOSC"), new ComponentLabelTask(this, visibilityRng));
         widget.configure(category);
         CrashSection category1 = info.addCategory(StringDecoder.decode("NmJjZGRjNmExNGVmMzdlMDM0NmYxZGFmOGEwZmFiNzhhNmEwMDg1MDA5M2JkSOSC"));
         ((BoundsCollisionChecker)this.map.get(widget.getOffset())).target.configure(category1);

         // The ProtocolException is thrown and caught at once only so the report is logged with a
         // stack trace; it does not propagate.
         try {
            throw new ProtocolException(info);
         } catch (ProtocolException exception) {
            logger.error(StringDecoder.decode("MTc3ZWNjNzBhNTdkZmQ2Y2RlMTUyN2NjYjVlMjc5YTllZWY3YzExNThjYzg5SOSC"), exception);
         }
      }

   }

   public void unregister(AbstractAnimatedWidget widget) {
      Iterator iterator;
      BoundsCollisionChecker checker;
      // A departing player is first dropped as a listener from every checker, even when the player
      // has no checker of its own.
      if(widget instanceof ClientPlayer) {
         ClientPlayer player = (ClientPlayer)widget;
         iterator = this.checkers.iterator();

         while(iterator.hasNext()) {
            checker = (BoundsCollisionChecker)iterator.next();
            checker.removeListener(player);
         }
      }

      // An offset that was never tracked returns null and nothing further happens.
      checker = (BoundsCollisionChecker)this.map.remove(widget.getOffset());
      if(checker != null) {
         this.checkers.remove(checker);
         checker.notifyListeners();
      }

   }

   /**
    * Works in two passes. Every checker is reset against the root first, and only afterwards are
    * the active player targets paired with all other checkers, so pairing never sees a checker
    * that has not been reset yet.
    */
   public void updateCheckers() {
      ArrayList list = Lists.newArrayList();
      Iterator iterator = this.checkers.iterator();

      BoundsCollisionChecker netpobj;
      while(iterator.hasNext()) {
         netpobj = (BoundsCollisionChecker)iterator.next();
         netpobj.reset(this.flusher.root);
         // Only checkers still marked active after the reset contribute their player.
         if(netpobj.active && netpobj.target instanceof ClientPlayer) {
            list.add(netpobj.target);
         }
      }

      for(int j = 0; j < list.size(); ++j) {
         ClientPlayer otherPlayer = (ClientPlayer)list.get(j);
         iterator = this.checkers.iterator();

         while(iterator.hasNext()) {
            netpobj = (BoundsCollisionChecker)iterator.next();
            if(netpobj.target != otherPlayer) {
               netpobj.setTarget(otherPlayer);
            }
         }
      }

   }

   /**
    * The player's own checker is refreshed against the whole root, and every other checker is
    * given the player through setTarget.
    */
   public void removePlayer(ClientPlayer player) {
      Iterator iterator = this.checkers.iterator();

      while(iterator.hasNext()) {
         BoundsCollisionChecker netpobj = (BoundsCollisionChecker)iterator.next();
         if(netpobj.target == player) {
            netpobj.refreshTargets(this.flusher.root);
         } else {
            netpobj.setTarget(player);
         }
      }

   }

   /**
    * Untracked widgets are ignored. Packets go to fireEvent here, whereas handleEvent below sends
    * them to process.
    */
   public void dispatchEvent(AbstractAnimatedWidget widget, Processor packet) {
      BoundsCollisionChecker entry = (BoundsCollisionChecker)this.map.get(widget.getOffset());
      if(entry != null) {
         entry.fireEvent(packet);
      }

   }

   public void handleEvent(AbstractAnimatedWidget widget, Processor packet) {
      BoundsCollisionChecker entry = (BoundsCollisionChecker)this.map.get(widget.getOffset());
      if(entry != null) {
         entry.process(packet);
      }

   }

   /**
    * Forwards the player to every checker's visitNode, whatever that checker's range.
    */
   public void visitNode(ClientPlayer dest) {
      Iterator iterator = this.checkers.iterator();

      while(iterator.hasNext()) {
         BoundsCollisionChecker entry = (BoundsCollisionChecker)iterator.next();
         entry.visitNode(dest);
      }

   }

   public void migrate(ClientPlayer dest, BTreeNodeBalancer source) {
      Iterator iterator = this.checkers.iterator();

      while(iterator.hasNext()) {
         BoundsCollisionChecker entry = (BoundsCollisionChecker)iterator.next();
         // floor(pos) >> 4 gives the 16-unit cell index with an arithmetic shift. For example,
         // posX 37.5 gives 37 >> 4 = 2, and posX -0.5 gives -1 >> 4 = -1. Checkers whose target is
         // in the source's cell, other than dest itself, get dest as a target.
         if(entry.target != dest && MathUtil.floor(entry.target.posX) >> 4 == source.xPosition && MathUtil.floor(entry.target.posZ) >> 4 == source.zPosition) {
            entry.setTarget(dest);
         }
      }

   }
}
