/*
 * Slides a right-side and a left-side dialogue portrait onto the screen, types out their text in a
 * speech box, and slides them off again, one dialogue per side at a time. The generate calls set
 * up the current dialogue or queue the next one. renderDialogues is called each frame and drives
 * the matching animate function with the frame delta before drawing. Position, timer, current/next
 * and waiting flags are shared state per side, and the animate functions swap in a queued dialogue
 * once the old one is fully off screen. The canExit and isDialogActive queries read that same
 * state.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.math.floor

/**
 * Singleton, so each side's state lives once for the whole game and persists between encounters
 * unless resetDialogQueues clears it.
 */
object DialogueGeneratorFactory {

    //variable for animating current dialogue from right side
    private var rightDialogueXTrue : Float = Gdx.graphics.width.toFloat()
    //variable for animating current dialogue from left side
    private var leftDialogueXTrue : Float = -Gdx.graphics.width * 0.4f
    //control if dialogues are being animated or not
    var animatingRight : Boolean = false
    /**
     * Set true by the generate calls; the animate functions do nothing while their flag is false.
     */
    var animatingLeft : Boolean = false

    private val leftDialogueImageWidth = Gdx.graphics.width * 0.4f

    //position where the left and right dialogues stand still
    private val leftDialogueXComplete = 0f
    private val rightDialogueXComplete = Gdx.graphics.width * 0.8f

    //timer for how long dialogues should stand on screen before moving off
    private val dialogueAliveTimer = 0.7f
    /**
     * Text is fully typed after 0.5 s of the timer. The timer keeps counting to 0.7 s, and only
     * then does canExit allow leaving a dialogue that cannot be exited early.
     */
    private val dialogueAnimateDisplayTime = 0.5f
    var animateLeftTimer = 0f
    var animateRightTimer = 0f

    private var currentRightDialogue: IDialog? = null
    private var currentLeftDialogue: IDialog? = null

    var nextLeftDialogue: IDialog? = null

    var nextRightDialogue: IDialog? = null

    /**
     * True while a new dialogue sits in the next slot waiting for the current one to slide off.
     */
    private var nextLeftDialogueWaiting = false
    private var nextRightDialogueWaiting = false

    /**
     * Three cases: an empty slot takes the dialogue at once. A completed current is replaced
     * directly, and because slide-out leaves X at the screen edge, it slides in again. Otherwise
     * the new dialogue is queued and the current one is told to slide out.
     */
    fun generateRightDialogue(dialogue: IDialog){
        println("generating right dialogue")
        dialogue.inProgress = true
        animatingRight = true
        if(currentRightDialogue == null){
            println("current was null")
            currentRightDialogue = dialogue
            // Next is kept equal to current here so canExitRight has a non-null next to read.
            nextRightDialogue = dialogue
        }else{
            //if current dialogue is completed, then replace
            if(currentRightDialogue!!.completed){
                currentRightDialogue = dialogue
            }else{
                //if current dialogue is not completed, put the new dialogue in next, dismount current and swap on completion
                nextRightDialogue = dialogue
                nextRightDialogueWaiting = true
                unloadRightDialogue()
            }

        }
    }

    /**
     * Mirrors generateRightDialogue for the left side.
     */
    fun generateLeftDialogue(dialogue: IDialog){
        println("generating left dialogue")
        dialogue.inProgress = true
        animatingLeft = true
        if(currentLeftDialogue == null){
            println("current left was null")
            currentLeftDialogue = dialogue
            nextLeftDialogue = dialogue
        }else{
            if(currentLeftDialogue!!.completed){
                currentLeftDialogue = dialogue
            }else{
                nextLeftDialogue = dialogue
                nextLeftDialogueWaiting = true
                unloadLeftDialogue()
            }
        }
    }

    /**
     * Movement is half the screen width per second. On a 1000 px screen, sliding in covers 200 px
     * (1000 to 800) in about 0.4 s. The alive timer only counts once the portrait has been clamped
     * to its rest position.
     */
    fun animateDialogueFromRight(delta: Float){
        if(animatingRight){
            if(!currentRightDialogue!!.isDetracting){
                rightDialogueXTrue -= Gdx.graphics.width * 0.5f * delta
                if(rightDialogueXTrue < rightDialogueXComplete){
                    rightDialogueXTrue = rightDialogueXComplete
                    // Exact comparison works because the line below clamps the timer to exactly
                    // dialogueAliveTimer, after which it stops counting.
                    if(animateRightTimer != dialogueAliveTimer){
                        animateRightTimer += delta
                        if(animateRightTimer > dialogueAliveTimer) animateRightTimer = dialogueAliveTimer
                    }
                }
            }else{
                rightDialogueXTrue += Gdx.graphics.width * 0.5f * delta
                // Once fully off screen, the dialogue is marked completed and the timer reset, so
                // a swapped-in dialogue types from an empty string.
                if(rightDialogueXTrue > Gdx.graphics.width){
                    rightDialogueXTrue = Gdx.graphics.width.toFloat()
                    animateRightTimer = 0f
                    currentRightDialogue!!.completed = true
                    if(nextRightDialogueWaiting){
                        println("SWAPPING: " + currentRightDialogue!!.text)
                        println("WITH: " + nextRightDialogue?.text)
                        // The swapped-in dialogue starts at the right edge and slides in on later
                        // frames.
                        currentRightDialogue = nextRightDialogue
                        nextRightDialogueWaiting = false
                    }

                }
            }
        }

    }

    /**
     * Left version: moves right toward zero at half the screen width per second. Going from -400
     * px to 0 on a 1000 px screen takes about 0.8 s. Slide-out stops one image width left of zero.
     */
    fun animateDialogueFromLeft(delta: Float){
        if(animatingLeft){
            if(!currentLeftDialogue!!.isDetracting){
                leftDialogueXTrue += Gdx.graphics.width * 0.5f * delta
                if(leftDialogueXTrue > leftDialogueXComplete){
                    leftDialogueXTrue = leftDialogueXComplete
                    if(animateLeftTimer != dialogueAliveTimer){
                        animateLeftTimer += delta
                        if(animateLeftTimer > dialogueAliveTimer) animateLeftTimer = dialogueAliveTimer
                    }
                }
            }else{
                leftDialogueXTrue -= Gdx.graphics.width * 0.5f * delta
                if(leftDialogueXTrue < leftDialogueXComplete - leftDialogueImageWidth){
                    leftDialogueXTrue = leftDialogueXComplete - leftDialogueImageWidth
                    currentLeftDialogue!!.completed = true
                    animateLeftTimer = 0f
                    if(nextLeftDialogueWaiting){
                        println("SWAPPING: " + currentLeftDialogue!!.text)
                        println("WITH: " + nextLeftDialogue?.text)
                        currentLeftDialogue = nextLeftDialogue
                        nextLeftDialogueWaiting = false
                    }
                }
            }
        }
    }

    fun resetLeftDialogues(){

    }

    fun rightDialogueComplete(){
    }

    fun leftDialogueComplete(){
    }

    fun resetRightDialogues(){

    }

    /**
     * Clears both current slots and typing timers so isDialogActive reports nothing active;
     * positions keep their last values.
     */
    fun resetDialogQueues(){
        currentRightDialogue = null
        currentLeftDialogue = null
        animateRightTimer = 0f
        animateLeftTimer = 0f
    }
    //returns if any dialogue is in progress
    fun isDialogActive() : Boolean{
        if(currentLeftDialogue == null && currentRightDialogue == null){
            return false
        }else if(currentRightDialogue == null && currentLeftDialogue != null){
            if(currentLeftDialogue!!.completed) return false
        }else if(currentLeftDialogue == null && currentRightDialogue != null){
            if(currentRightDialogue!!.completed) return false
        }else if(currentRightDialogue != null && currentRightDialogue!!.completed){
            if(currentLeftDialogue != null && currentLeftDialogue!!.completed){
                return false
            }
        }
        return true
    }

    fun renderDialogues(batch: SpriteBatch){

        if(nextRightDialogueWaiting) print("another waiting")

        // Completed dialogues are neither animated nor drawn, so animation stops advancing once a
        // side finishes.
        if(currentRightDialogue != null && !currentRightDialogue!!.completed) {
            animateDialogueFromRight(Gdx.graphics.deltaTime)
            batch.draw(currentRightDialogue!!.texture, rightDialogueXTrue, Gdx.graphics.height * 0.1f, Gdx.graphics.width * 0.32f, Gdx.graphics.width * 0.64f)
            // The box and text appear only when the slide has been clamped exactly to the rest
            // position, not while the portrait is moving.
            if (rightDialogueXTrue == rightDialogueXComplete) {

                //draws white box
                batch.drawBorderBox(
                    GameAssets.whitePixel,
                    Vector4(
                        Gdx.graphics.width * 0.12f,
                        Gdx.graphics.height * 0.48f,
                        Gdx.graphics.width * 0.85f,
                        Gdx.graphics.height * 0.15f
                    ),
                    1,
                    true,
                    GameAssets.cornerSpeech1
                )

                // Typewriter effect: characters shown = floor(length × timer / 0.5), capped at the
                // text length. For a 20-character text, a timer of 0.25 shows 10 characters. At
                // the 0.7 cap, 28 is computed and clamped to 20.
                TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(
                    batch,
                    currentRightDialogue!!.text
                        .substring(
                            0,
                            if (floor((currentRightDialogue!!.text.length * (animateRightTimer / dialogueAnimateDisplayTime)).toDouble()).toInt() > currentRightDialogue!!.text.length) {
                                currentRightDialogue!!.text.length
                            } else {
                                floor((currentRightDialogue!!.text.length * (animateRightTimer / dialogueAnimateDisplayTime)).toDouble()).toInt()
                            }
                        ),
                Gdx.graphics.width * 0.18f,
                Gdx.graphics.height * 0.6f,
                Gdx.graphics.width * 0.7f,
                15,
                true
                )
            }

        }
        if(currentLeftDialogue != null && !currentLeftDialogue!!.completed) {
            animateDialogueFromLeft(Gdx.graphics.deltaTime)
            batch.draw(currentLeftDialogue!!.texture, leftDialogueXTrue, Gdx.graphics.height * 0.15f, Gdx.graphics.width * 0.4f, Gdx.graphics.width * 0.64f)
            if (leftDialogueXTrue == leftDialogueXComplete) {
                //set up speech font
                GameAssets.fontTest.data.setScale(0.27f)
                GameAssets.fontTest.setColor(Color.BLACK)
                //draws white box
                batch.drawBorderBox(
                    GameAssets.whitePixel,
                    Vector4(
                        Gdx.graphics.width * 0.05f,
                        Gdx.graphics.height * 0.48f,
                        Gdx.graphics.width * 0.85f,
                        Gdx.graphics.height * 0.15f
                    ),
                    1,
                    true,
                    GameAssets.cornerSpeech1
                )
                GameAssets.fontTest.draw(
                    batch,
                    currentLeftDialogue!!.text
                        .substring(
                            0,
                            if (floor((currentLeftDialogue!!.text.length * (animateLeftTimer / dialogueAnimateDisplayTime)).toDouble()).toInt() > currentLeftDialogue!!.text.length) {
                                currentLeftDialogue!!.text.length
                            } else {
                                floor((currentLeftDialogue!!.text.length * (animateLeftTimer / dialogueAnimateDisplayTime)).toDouble()).toInt()
                            }
                        ),
                Gdx.graphics.width * 0.1f,
                Gdx.graphics.height * 0.6f,
                Gdx.graphics.width * 0.8f,
                15,
                true
                )
                //reset font
                GameAssets.fontTest.setColor(Color.WHITE)
            }
        }

    }

    /**
     * Only flags the current dialogue. The next animate frame reverses the slide, and completion
     * and any swap happen once it is off screen.
     */
    fun unloadRightDialogue(){
        if(currentRightDialogue != null){
            currentRightDialogue!!.isDetracting = true
        }
    }

    fun unloadLeftDialogue(){
        if(currentLeftDialogue != null){
            currentLeftDialogue!!.isDetracting = true
        }
    }

    //a dialogue that can't be exited early blocks exiting until it is fully shown
    fun canExitRight() : Boolean{
        if(currentRightDialogue != null){
            if(nextRightDialogueWaiting && currentRightDialogue!!.isDetracting && !nextRightDialogue!!.canExit) return false
            if(!currentRightDialogue!!.completed && !currentRightDialogue!!.isDetracting){
                if(currentRightDialogue!!.canExit || (rightDialogueXTrue == rightDialogueXComplete && animateRightTimer == dialogueAliveTimer)){
                    return true
                }
                return false
            }
            return true
        }else{
            return true
        }
    }

    /**
     * Same rules as canExitRight, applied to the left side's state.
     */
    fun canExitLeft() : Boolean{
        if(currentLeftDialogue != null){
            if(nextLeftDialogueWaiting && currentLeftDialogue!!.isDetracting && !nextLeftDialogue!!.canExit) return false
            if(!currentLeftDialogue!!.completed && !currentLeftDialogue!!.isDetracting) {
                if (currentLeftDialogue!!.canExit || (leftDialogueXTrue == leftDialogueXComplete && animateLeftTimer == dialogueAliveTimer)) {
                    return true
                }
                return false
            }
            return true
        }else{
            return true
        }
    }

}
