package unnamed;

/**
 * One side of a widget that constraints connect to.
 */
public class ConstraintAnchor {
  public final ConstraintWidget owner;
  public final Side type;

  /**
   * This specifies how the anchor resolves.
   */
  public ResolutionAnchor resolutionAnchor = new ResolutionAnchor(this);

  /**
   * This defines a node for solving linear systems
   */
  public SolverVariable resolutionNode;

  public int margin = 0;
  /**
   * -1 means unset. getMarginValue uses goneMargin only when it is above -1, so 0 counts as set.
   */
  public int goneMargin = UNSET_GONE_MARGIN;
  public Strength strength = Strength.NONE;
  public int resolvedOffset;

  public ConstraintAnchor target;

  /**
   * How strict a connection should be.
   */
  public enum Strictness {
    RELAXED, STRICT
  }

  /**
   * Strength of constraint (NONE means no constraint)
   */
  public enum Strength {
    NONE, STRONG, WEAK
  }

  /**
   * The anchor type.
   */
  public enum Side {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
  }

  /**
   * Integer value to say that the gone margin has not been set.
   */
  public static final int UNSET_GONE_MARGIN = -1;

  public ConstraintAnchor(ConstraintWidget owner, Side type) {
    Strictness strictness = Strictness.RELAXED;
    this.resolvedOffset = 0;
    this.owner = owner;
    this.type = type;
  }

  public ResolutionAnchor getResolutionAnchor() {
    return this.resolutionAnchor;
  }

  public SolverVariable getResolutionNode() {
    return this.resolutionNode;
  }

  /**
   * An existing node is reset and reused rather than replaced.
   */
  public void resetResolution(Cache cache) {
    if (this.resolutionNode == null) {
      this.resolutionNode = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
    } else {
      this.resolutionNode.reset();
    }
  }

  public ConstraintWidget getOwner() {
    return owner;
  }

  public Side getType() {
    return type;
  }

  public boolean isConnected() {
    return target != null;
  }

  public ConstraintAnchor getTarget() {
    return target;
  }

  public Strength getStrength() {
    return strength;
  }

  /**
   * Returns 0 when the owner is gone. Returns goneMargin when it is set and the target's owner is
   * gone. Otherwise returns margin. Example: margin 16, goneMargin 4, target owner gone gives 4.
   */
  public int getMarginValue() {
    // 8 is the GONE visibility
    if (owner.getVisibility() == 8) {
      return 0;
    }
    if (goneMargin > UNSET_GONE_MARGIN && target != null) {
      if (target.owner.getVisibility() == 8) {
        return goneMargin;
      }
    }
    return margin;
  }

  /**
   * Checks whether this anchor may be connected to the given one.
   *
   * @return true if the connection is allowed
   */
  public boolean isValidConnection(ConstraintAnchor to) {
    // A null target is never a valid connection.
    if (to == null) {
      return false;
    }
    Side targetAnchor = to.getType();
    Side currentAnchor = this.type;

    // Matching sides always connect, except that baseline-to-baseline requires both owners to have
    // a baseline.
    if (targetAnchor == currentAnchor) {
      if (currentAnchor == Side.BASELINE) {
        return to.getOwner().hasBaseline() && getOwner().hasBaseline();
      }
      return true;
    }
    switch (currentAnchor) {
      // CENTER may connect to LEFT, TOP, RIGHT, BOTTOM or NONE, but not to baseline or either
      // center axis.
      case CENTER:
        return targetAnchor != Side.BASELINE
                && targetAnchor != Side.CENTER_X
                && targetAnchor != Side.CENTER_Y;
      case LEFT:
      case RIGHT:
        boolean isValid = targetAnchor == Side.LEFT || targetAnchor == Side.RIGHT;
        // Guidelines additionally accept their center axis as a target on this axis.
        if (to.getOwner() instanceof Guideline) {
          return isValid || targetAnchor == Side.CENTER_X;
        }
        return isValid;
      case TOP:
      case BOTTOM:
        isValid = targetAnchor == Side.TOP || targetAnchor == Side.BOTTOM;
        if (to.getOwner() instanceof Guideline) {
          return isValid || targetAnchor == Side.CENTER_Y;
        }
        return isValid;
      // These sides never connect to a side of a different type.
      case BASELINE:
      case CENTER_X:
      case CENTER_Y:
      case NONE:
        return false;
    }

    // Every current Side value returns above, so this is reached only for a value the switch does
    // not list.
    throw new AssertionError(type.name());
  }

  /**
   * Connect this anchor to another one, if consistent with the current configuration.
   *
   * @param target target anchor
   * @param margin margin
   * @param strength connection strength
   * @return true if we connected successfully to the target
   */
  public boolean connect(
          ConstraintAnchor target,
          int margin,
          Strength strength,
          int resolvedOffset) {
    // Always validates the target and leaves the gone margin unset.
    return connectInternal(target, margin, UNSET_GONE_MARGIN, strength, resolvedOffset, false);
  }

  public int getResolvedOffset() {
    return resolvedOffset;
  }

  /**
   * Reset connections with other anchors
   */
  public void reset() {
    // After reset the strength is STRONG, whereas the constructor and a null connect leave it
    // NONE.
    target = null;
    margin = 0;
    goneMargin = UNSET_GONE_MARGIN;
    strength = Strength.STRONG;
    resolvedOffset = 0;
    Strictness strictness = Strictness.RELAXED;
    resolutionAnchor.reset();
  }

  public boolean connectInternal(
          ConstraintAnchor target,
          int margin,
          int goneMargin,
          Strength strength,
          int resolvedOffset, boolean forceConnect) {
    // Passing null clears the connection and always succeeds.
    if (target == null) {
      this.target = null;
      this.margin = 0;
      this.goneMargin = UNSET_GONE_MARGIN;
      this.strength = Strength.NONE;
      this.resolvedOffset = 0;
      return true;
    }

    // forceConnect bypasses the side-compatibility check.
    if (!forceConnect && !isValidConnection(target)) {
      return false;
    }
    this.target = target;
    // Negative margins clamp to 0, so -8 is stored as 0.
    if (margin > 0) {
      this.margin = margin;
    } else {
      this.margin = 0;
    }
    // goneMargin is stored as given, without clamping.
    this.goneMargin = goneMargin;
    this.strength = strength;
    this.resolvedOffset = resolvedOffset;
    return true;
  }

  @Override
  public String toString() {
    return owner.getDebugName() + ":" + type.toString();
  }
}
