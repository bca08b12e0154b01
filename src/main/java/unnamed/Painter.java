package unnamed;

/**
 * Интерфейс для отрисовки эффектов
 */
public interface Painter {

    /**
     * Метод для отрисовки.
     * @param emitter    Источник частиц, для которого выполняется отрисовка
     * @param partialsTicks    Микроинтервальное составляющее
     */
    void render(ParticleEmitter emitter, float partialsTicks, float posX, float posY, float posZ, float yaw, float pitch, float roll);
    boolean isVisible();
}
