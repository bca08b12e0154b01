package unnamed;

class ResettingAnimation extends LookHelper
{
    private FelineEntity timeline;
   
    public ResettingAnimation( FelineEntity feline )
    {
      super( feline );
        this.timeline = feline;
    }

    @Override
    public void reset()
    {
      // Progress is rewound only for an idle, unfinished timeline, before the base reset runs.
      if ( timeline.idle && !timeline.isFinished() )
      {
       timeline.setProgress( 0.0D );
      }

       super.reset();
    }
}
